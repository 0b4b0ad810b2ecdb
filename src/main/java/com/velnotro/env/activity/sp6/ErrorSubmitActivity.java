/*
 * Lets the user send a correction about a scenic spot or a restaurant as free text plus photos.
 * The launching intent picks the target: a non-empty scenicId gives type 1, otherwise restaurantno
 * gives type 2. Photos move through Bimp's shared static state: the camera path is appended to
 * Bimp.drr in onActivityResult, TestPicActivity and PhotoActivity are started for picking and
 * viewing, and the grid adapter is refreshed in onResume. submit copies each listed image, sends
 * it with the text, location and target through RepositoryService, and closes the screen on
 * success.
 */
package com.velnotro.env.activity.sp6;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.roc.actionsheet.ActionSheet;
import com.velnotro.env.R;
import com.velnotro.env.activity.MyApplication;
import com.velnotro.env.activity.sp7.MySubmitActivity;
import com.velnotro.env.adapter.SGridAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.upload.Bimp;
import com.velnotro.env.upload.FileUtils;
import com.velnotro.env.upload.PhotoActivity;
import com.velnotro.env.upload.SelectPicUtil;
import com.velnotro.env.upload.TestPicActivity;
import com.velnotro.env.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ErrorSubmitActivity extends BaseActivity {


    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.suggest_bt)
    Button suggest_bt;
    @Bind(R.id.suggest_et)
    EditText suggest_et;
    @Bind(R.id.noScrollgridview)
    GridView noScrollgridview;
    @Bind(R.id.text_num)
    TextView text_num;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    
    
    /**
     * Request code for the camera launch in photo(); onActivityResult handles only this code.
     */
    private final int TAKE_PICTURE = 0;
    /**
     * Path of the camera photo being taken. photo() sets it before the camera starts,
     * onActivityResult reads and rewrites it, and the saved-state key "path" carries it across
     * recreation.
     */
    private String path = "";
    private SGridAdapter adapter;
    
    private SelectPicUtil spu;
    /**
     * Target id and kind sent with the submission; both are set in initView from the launching
     * intent.
     */
    String refid ="";
    int type =1;	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored so that a camera result arriving after the activity was recreated still
            // finds the photo path.
            path = StringUtil.removeNull(savedInstanceState.getString("path"));
        }
        setContentView(R.layout.activity_scenic_error);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initView and bindListener both use the bound fields.
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
    }

    private void initView() {
    	
        // Static cap shared with the Bimp-based picker code; onActivityResult separately checks
        // the same limit of 5 for camera shots.
        Bimp.max = 5;
        spu = new SelectPicUtil();
        // A non-empty scenicId wins; otherwise restaurantno is used even if it is absent, leaving
        // refid as whatever removeNull returns.
        if (!StringUtil.removeNull(getIntent().getStringExtra("scenicId")).equals("")) {
        	refid = StringUtil.removeNull(getIntent().getStringExtra("scenicId"));
        	type=1;
        	info.setText("感谢您帮助我们完善景点信息,审核通过您将获得1-100积分");
		}else{
			refid = StringUtil.removeNull(getIntent().getStringExtra("restaurantno"));
			type=2;
			info.setText("感谢您帮助我们完善餐馆信息,审核通过您将获得1-100积分");
		}
        Bimp.initBimp();
        // ColorDrawable(0) is fully transparent, so tapping a grid cell shows no selection
        // highlight.
        noScrollgridview.setSelector(new ColorDrawable(0));
        adapter = new SGridAdapter(this, 1);
        noScrollgridview.setAdapter(adapter);
        text_num.setText("0/150");
    }

    private void bindListener() {
    	left_tv.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    	right_tv.setOnClickListener(new View.OnClickListener() {
    		
    		@Override
    		public void onClick(View v) {
    			// Always opens the submission list with type 1, whatever type this screen was
    			// given.
    			Intent intent =new Intent(ErrorSubmitActivity.this,
    					MySubmitActivity.class);
    			intent.putExtra("type", 1);
    			startActivity(intent);
    		}
    	});
      
        suggest_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint shows only while the field is unfocused and is cleared while the user
                // types.
                if (!hasFocus) {
                    suggest_et.setHint("请尽可能详细描述纠错内容");
                } else {
                    suggest_et.setHint("");
                }

            }
        });
        
        suggest_bt.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        
        suggest_et.addTextChangedListener(new TextWatcher() {
            
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rebuilt from the full text length on every change, e.g. 12 characters show
                // "12/150".
                text_num.setText(s.length() + "/150");

            }
            
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }
            
            @Override
            public void afterTextChanged(Editable s) {
                
            }
        });
        
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cell at index Bimp.bmp.size() opens the add menu; with two images, positions
                // 0 and 1 open PhotoActivity with that ID and position 2 opens the sheet.
                if (position == Bimp.bmp.size()) {
                    // Set before the ActionSheet is constructed so the sheet is built under this
                    // style.
                    setTheme(R.style.ActionSheetStyleIOS7);
                    final ActionSheet menuView = new ActionSheet(ErrorSubmitActivity.this, false);
                    menuView.setCancelButtonTitle("取消");
                    menuView.addItems("拍照", "相册选择");
                    menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
                        public void onItemClick(int itemPosition) {
                            switch (itemPosition) {
                            case 0:
                                photo();
                                break;
                            case 1:
                                // The SDPATH directory is created before the album screen starts.
                                File dir = new File(FileUtils.SDPATH);
                                if (!dir.exists()) {
                                    dir.mkdirs();
                                }
                                Intent intent1 = new Intent(ErrorSubmitActivity.this, TestPicActivity.class);
                                startActivity(intent1);
                                break;
                            default:
                                break;
                            }
                        }
                    });
                    menuView.setCancelableOnTouchMenuOutside(true);
                    menuView.showMenu();
                } else {
                    Intent intent = new Intent(ErrorSubmitActivity.this, PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs each time the screen returns, including after the camera, album or viewer screens,
        // so the grid reflects Bimp's current lists.
        adapter.update1();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        case TAKE_PICTURE:
            // The size check keeps the list at five even if the camera
            // returns after the cap is reached.
            if (Bimp.drr.size() < 5 && resultCode == RESULT_OK) {
                try {
                    Bitmap bm = Bimp.revitionImageSize(path);
                    // Takes the file name between the last slash and the last dot, e.g.
                    // "/a/b/IMG_1.jpg" gives "IMG_1", and path becomes SDPATH + "IMG_1.PNG".
                    String newStr = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
                    FileUtils.saveBitmap(bm, "" + newStr);
                    path = FileUtils.SDPATH + newStr + ".PNG";
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Runs even after an IOException; in that case path was not rewritten and the
                // original camera path is added.
                Bimp.drr.add(path);
            }
            break;
        }
    }

    public void photo() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getCreamHm returns both the camera intent and the target path; the path is stored
            // before launching because onActivityResult needs it.
            HashMap<String, Object> hm = SelectPicUtil.getCreamHm();
            path = String.valueOf(hm.get("path"));
            Intent i = (Intent) hm.get("intent");
            startActivityForResult(i, TAKE_PICTURE);
        } else {
            // Without mounted external storage the camera is not started at all.
            Toast.makeText(this, "没有储存卡", Toast.LENGTH_LONG).show();
        }
    }


    private void submit(){
    	String suggest = suggest_et.getText().toString();    	
    	Map<String, File> files = new HashMap<String, File>();
        // Blank text stops here with a toast; no request is sent and no files are copied.
        if (!StringUtil.isEmpty(suggest)) {
        	for (int i = 0; i < Bimp.drr.size(); i++) {
       	     String imgPath = StringUtil.removeNull(Bimp.drr.get(i));
       	     // Each listed image is copied with argument 3 and the copy is uploaded; keys run
       	     // "name0", "name1", … in Bimp.drr order.
       	     String newPath=Bimp.getCopyOldToNewFile(imgPath, 3);
       	     files.put("name"+i, new File(newPath));
			}
        	// Shown before the request; both the success and error callbacks hide it.
        	MyApplication.showProgressDialog(this);
            RepositoryService.systemService.submitSuggest(MyApplication.getTokenServer(), 
        			MyApplication.deviceToken, suggest, files, "", 
        			StringUtil.removeNull(MyApplication.lng), 
        			StringUtil.removeNull(MyApplication.lat),
        			type, refid, "","","",
        			new Response.Listener<String>() {

        				@Override
        				public void onResponse(String response) {
        					MyApplication.hideProgressDialog();
        					BaseResult baseresult = JSON.parseObject(response, BaseResult.class);
        					if (baseresult != null) {
        						// Status is compared as the string "200"; only then are FileUtils'
        						// files deleted and the screen closed.
        						if (baseresult.getStatus().equals("200")) {
        							FileUtils.deleteDir();
        							Toast.makeText(ErrorSubmitActivity.this, "提交成功，感谢您的帮助！", Toast.LENGTH_SHORT).show();
        							finish();
        						}else {
        							// Any other status keeps the screen open and shows the
        							// server's message.
        							Toast.makeText(ErrorSubmitActivity.this, ""+baseresult.getMessage(), Toast.LENGTH_SHORT).show();
        						}

        					}else{
        						// Reached when the response body parses to null.
        						Toast.makeText(ErrorSubmitActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
        					}
        				}

        			}, new Response.ErrorListener() {

        				@Override
        				public void onErrorResponse(VolleyError error) {
        					MyApplication.hideProgressDialog();
        					// A network or Volley error shows the error text and still closes the
        					// screen, discarding the typed text.
        					Toast.makeText(ErrorSubmitActivity.this, ""+error, Toast.LENGTH_SHORT).show();
        					finish();
        				}
        			});
		}else {
			StringUtil.ToastMessage(this, "请填写有效的纠错内容");
		} 
    }
    
}
