/*
 * Static helpers that drive a FragmentManager. Three variants hide some fragments and show one in
 * a single committed transaction, adding the shown fragment on first use. One helper queues
 * removal of a tagged fragment on a caller's transaction, and one turns a list of page parts into
 * a ModuleGroup fragment. Each switch method begins and commits its own transaction, so its hide
 * and show steps take effect together.
 */
package com.velnotro.env.moduls.manage;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.velnotro.env.R;
import com.velnotro.env.moduls.bean.PagePartBean;
import com.velnotro.env.moduls.bean.PagePartData;
import com.velnotro.env.moduls.sp6.ModuleGroup;

import java.util.ArrayList;
import java.util.List;

public class ModuleManager {

	public ModuleManager() {
	}
	
	
    /**
     * Hides from and, in the same commit, either adds to for the first time or shows it again, so
     * to is added only once over repeated switches.
     */
    public static void switchContent(Fragment from, Fragment to, FragmentManager fragmentManager,int ResId) {  
            FragmentTransaction transaction = fragmentManager.beginTransaction();  
            // 如果to没有被add,则add 否则show 
            if (!to.isAdded()) { // 先判断是否被add过  
                transaction.hide(from).add(R.id.fragment_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中  
            } else {  
                transaction.hide(from).show(to).commit(); // 隐藏当前的fragment，显示下一个  
            }  
    }  
      
    public static void switchContents(Fragment to, FragmentManager fragmentManager,int ResId,Fragment... from) {  
            FragmentTransaction transaction = fragmentManager.beginTransaction();  
            // 把所有的Fragment隐藏了，然后下面再显示需要显示的Fragment  
            if(from!=null){
            	for (int i = 0; i < from.length; i++)   
                {   
            		if(from[i]!=null&&from[i].isAdded()){
            			
            			transaction.hide(from[i]);            			
            		}
                }  
            }
            
            if(to!=null){      	
	            if (!to.isAdded()) { // 先判断是否被add过				            	
	            	transaction.add(ResId, to);
	            	transaction.show(to);
	            } else {  
	                transaction.show(to);  
	            }  
            }
            transaction.commit();  
    }
    
    /**
     * Unlike switchContents, each fragment in from that is not yet added is added to ResId and
     * hidden at once, so after the commit every listed fragment is attached and only to is
     * visible. Example: from = {A (added), B (new)} and to = C (new) gives hide A, add and hide B,
     * add and show C.
     */
    public static void drswitchContents(Fragment to, FragmentManager fragmentManager,int ResId,Fragment... from) {  
            FragmentTransaction transaction = fragmentManager.beginTransaction();  
            // 把所有的Fragment隐藏了，然后下面再显示需要显示的Fragment 
            if(from!=null){
            	for (int i = 0; i < from.length; i++)   
                {   
            		if(from[i]!=null&&from[i].isAdded()){
            			
            			transaction.hide(from[i]);            			
            		}else if(from[i]!=null&&from[i]!=to){
            			transaction.add(ResId, from[i]);
            			transaction.hide(from[i]);
            		}
            		
                }    
            }
            
            if(to!=null){      	
	            if (!to.isAdded()) { // 先判断是否被add过				            	
	            	transaction.add(ResId, to);
	            	transaction.show(to);
	            } else {  
	                transaction.show(to);  
	            }  
            }
            transaction.commit();  
    }
      
      
    /**
     * Only queues the removal on the given transaction, so the caller must commit it. A null
     * manager or an unknown tag does nothing, and any exception is printed rather than thrown.
     */
    public static void removeFragment(FragmentManager fragmentManager,   
            FragmentTransaction transaction, String tag) {   
        if (fragmentManager != null) {   
            try {   
                Fragment fragment = fragmentManager.findFragmentByTag(tag);   
                if (fragment != null) {   
                    System.out.println("=======remove=======");   
                    transaction.remove(fragment);   
                }   
            } catch (Exception e) { 
                e.printStackTrace();   
            }   
        }   
    }
    
    /**
     * Puts a ModuleGroup into res_layout_id and hands it the parts, so it adds the module of each
     * part code in order.
     */
    public static void setPagePartBean(List<PagePartBean> ppbList,FragmentManager fragmentManager1,int res_layout_id,String tagModule){
    	// A null list adds no group at all, while an empty list still adds one with no parts.
    	if (ppbList == null) {
    		return;
    	}
    	List<PagePartData> list = new ArrayList<PagePartData>();
    	// Each bean's part code, result and load config are copied into a new PagePartData, in
    	// list order.
    	for (PagePartBean ppb : ppbList) {
    		PagePartData ppd = new PagePartData();
    		ppd.setPartCd(ppb.getPartCd());
    		ppd.setResult(ppb.getResult());
    		ppd.setPagePartLoadConfig(ppb.getPagePartLoadConfig());
    		list.add(ppd);
    	}
    	ModuleGroup group = new ModuleGroup();
    	group.setPageCd(tagModule);
    	// commitNow runs the add synchronously, so the group is already attached under tagModule
    	// when setData is called.
    	fragmentManager1.beginTransaction().add(res_layout_id, group, tagModule).commitNow();
    	group.setData(list);
    }

}
