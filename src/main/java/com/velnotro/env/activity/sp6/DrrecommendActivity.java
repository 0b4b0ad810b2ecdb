/*
 * Search screen with six category tabs. Each tab is backed by a fragment in one shared container,
 * with its own label and indicator view. Tapping a tab calls ModuleManager.drswitchContents with
 * that tab's fragment first. It then highlights the tab's label, shows only its indicator, and
 * replays a pending search. The search button reads the edit field and searches the current tab's
 * fragment at once. It also flags every tab so that each other fragment runs the same query once
 * when its tab is next opened. The state shared between the handlers is type (the current tab),
 * seaKeys, and the six flags.
 */
package com.velnotro.env.activity.sp6;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseFragmentActivity;
import com.velnotro.env.fragment.JDFragment;
import com.velnotro.env.fragment.JIDFragment;
import com.velnotro.env.fragment.sp6.CGFragment;
import com.velnotro.env.fragment.sp6.MSFragment;
import com.velnotro.env.fragment.sp6.XCFragment;
import com.velnotro.env.fragment.sp6.YJFragment;
import com.velnotro.env.moduls.manage.ModuleManager;

public class DrrecommendActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * One fragment per tab. The type values 1 to 6 map to xc, yj, jd, cg, ms and jid in that
     * order.
     */
    XCFragment xc_fm;
    YJFragment yj_fm;
    JDFragment jd_fm;
    CGFragment cg_fm;
    MSFragment ms_fm;
    JIDFragment jid_fm;
    FragmentManager fragmentManager;
    @Bind(R.id.tv_xc)
    TextView tv_xc;
    @Bind(R.id.view2)
    View view2;
    @Bind(R.id.tv_yj)
    TextView tv_yj;
    @Bind(R.id.view3)
    View view3;
    @Bind(R.id.tv_jd)
    TextView tv_jd;
    @Bind(R.id.view4)
    View view4;
    @Bind(R.id.tv_fd)
    TextView tv_fd;
    @Bind(R.id.view5)
    View view5;
    @Bind(R.id.tv_ms)
    TextView tv_ms;
    @Bind(R.id.view6)
    View view6;
    @Bind(R.id.tv_jid)
    TextView tv_jid;
    @Bind(R.id.view7)
    View view7;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.se_et)
    EditText se_et;
    @Bind(R.id.right_tv)
    TextView right_tv;
    private String savekey = "";
    /**
     * Text from the last search press. Fragments receive it again when their tabs are opened
     * later.
     */
    private String seaKeys = "";
    /**
     * Current tab, from 1 to 6. It starts at 1 to match the xc fragment that onCreate shows first.
     */
    private int type = 1;
    /**
     * The search button sets all six flags. A tab's flag is cleared the first time that tab is
     * opened afterwards, so each fragment repeats the search at most once per press.
     */
    private boolean isxcclick = false,isyjclick = false,isjdclick = false,iscgclick = false,ismsclick = false,isjidclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before any content is set, which the window requires for feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rim);
        ButterKnife.bind(this);
        // Fragments are created and shown only on a fresh start. On recreation the fields are
        // taken from the fragments that the fragment manager restored.
        fragmentManager=getSupportFragmentManager();
        if(savedInstanceState == null){

            // On a new instance these fields are still null, so this block runs and the xc
            // fragment is shown first.
            if (xc_fm == null && yj_fm == null && jd_fm == null && cg_fm == null && ms_fm == null) {
                xc_fm = new XCFragment();
                yj_fm = new YJFragment();
                jd_fm = new JDFragment();
                cg_fm = new CGFragment();
                ms_fm = new MSFragment();
                jid_fm = new JIDFragment();
                // Passes the same argument shape every tab handler uses: the chosen fragment
                // first, then the other five.
                ModuleManager.drswitchContents(xc_fm,fragmentManager,R.id.framelayout_holder, yj_fm, jd_fm, cg_fm, ms_fm, jid_fm);
            }
        } else if (fragmentManager.getFragments() != null) {
            for (Fragment f : fragmentManager.getFragments()) {
                // Fragments of other types are ignored. A category that was not restored leaves
                // its field null, and the isAdded guards before each Search skip it.
                if (f instanceof XCFragment) xc_fm = (XCFragment) f;
                else if (f instanceof YJFragment) yj_fm = (YJFragment) f;
                else if (f instanceof JDFragment) jd_fm = (JDFragment) f;
                else if (f instanceof CGFragment) cg_fm = (CGFragment) f;
                else if (f instanceof MSFragment) ms_fm = (MSFragment) f;
                else if (f instanceof JIDFragment) jid_fm = (JIDFragment) f;
            }
        }
        // initView sets the starting label colors, initSlide wires the six tabs, and bindListener
        // wires back and search.
        initView();
        initSlide();
        bindListener();
    }

    private void bindListener(){
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with type 2 and the text "abc", yj_fm searches now. Opening the xc tab
                // then runs xc_fm.Search("abc") and clears isxcclick. Returning to yj searches
                // again, because isyjclick was set too.
                seaKeys = se_et.getText().toString();
                isxcclick = true;
                isyjclick = true;
                isjdclick = true;
                iscgclick = true;
                ismsclick = true;
                isjidclick = true;
                switch (type) {
                    case 1:
                        // If the fragment is not added, it does not search now. Its flag stays
                        // set, so the query reaches it when its tab is opened.
                        if (xc_fm != null && xc_fm.isAdded()) {
                            xc_fm.Search(seaKeys);
                        }
                        break;
                    case 2:
                        if (yj_fm != null && yj_fm.isAdded()) {
                            yj_fm.Search(seaKeys);
                        }
                        break;
                    case 3:
                        if (jd_fm != null && jd_fm.isAdded()) {
                            jd_fm.Search(seaKeys);
                        }
                        break;
                    case 4:
                        if (cg_fm != null && cg_fm.isAdded()) {
                            cg_fm.Search(seaKeys);
                        }
                        break;
                    case 5:
                        if (ms_fm != null && ms_fm.isAdded()) {
                            ms_fm.Search(seaKeys);
                        }
                        break;
                    case 6:
                        if (jid_fm != null && jid_fm.isAdded()) {
                            jid_fm.Search(seaKeys);
                        }
                        break;
                }

            }
        });
    }

    private void initSlide() {
        // The tv_fd tab drives the cg fragment (type 4) and the view5 indicator.
        tv_xc.setOnClickListener(this);
        tv_yj.setOnClickListener(this);
        tv_jd.setOnClickListener(this);
        tv_fd.setOnClickListener(this);
        tv_ms.setOnClickListener(this);
        tv_jid.setOnClickListener(this);
    }

    private void initView() {
        // Only highlights the xc label. Indicator visibility stays as laid out until the first tab
        // tap.
        tvshow(tv_xc, tv_jid, tv_yj, tv_jd, tv_fd, tv_ms);
    }

    @Override
    public void onClick(View v) {
        // Every case runs the same steps for its own tab: set type, switch the container to its
        // fragment, replay a pending search once, recolor the labels, and show only its indicator.
        switch (v.getId()) {
            case R.id.tv_xc:
                type = 1;
                ModuleManager.drswitchContents(xc_fm, fragmentManager, R.id.framelayout_holder, yj_fm, jd_fm, cg_fm, ms_fm, jid_fm);
                // The search only fires while the flag set by the search button is still true.
                // Clearing it first keeps later visits from repeating the query.
                if (xc_fm != null && xc_fm.isAdded() && isxcclick) {
                    isxcclick = false;
                    xc_fm.Search(seaKeys);
                }
                tvshow(tv_xc, tv_jid, tv_yj, tv_jd, tv_fd, tv_ms);
                viewshow(view2, view3, view4, view5, view6, view7);
                break;
            case R.id.tv_yj:
                type = 2;
                ModuleManager.drswitchContents(yj_fm, fragmentManager, R.id.framelayout_holder, xc_fm, jd_fm, cg_fm, ms_fm, jid_fm);
                if (yj_fm != null && yj_fm.isAdded() && isyjclick) {
                    isyjclick = false;
                    yj_fm.Search(seaKeys);
                }
                tvshow(tv_yj, tv_jid, tv_xc, tv_jd, tv_fd, tv_ms);
                viewshow(view3, view2, view4, view5, view6, view7);
                break;
            case R.id.tv_jd:
                type = 3;
                ModuleManager.drswitchContents(jd_fm, fragmentManager, R.id.framelayout_holder, xc_fm,yj_fm, cg_fm, ms_fm, jid_fm);
                if (jd_fm != null && jd_fm.isAdded() && isjdclick) {
                    isjdclick = false;
                    jd_fm.Search(seaKeys);
                }
                tvshow(tv_jd, tv_jid, tv_xc, tv_yj, tv_fd, tv_ms);
                viewshow(view4, view2, view3, view5, view6, view7);
                break;
            case R.id.tv_fd:
                type = 4;
                // cg_fm belongs to the tv_fd tab, not to a label named after it.
                ModuleManager.drswitchContents(cg_fm, fragmentManager, R.id.framelayout_holder, xc_fm,yj_fm,jd_fm,ms_fm, jid_fm);
                if (cg_fm != null && cg_fm.isAdded() && iscgclick) {
                    iscgclick = false;
                    cg_fm.Search(seaKeys);
                }
                tvshow(tv_fd, tv_jid, tv_xc, tv_yj, tv_jd, tv_ms);
                viewshow(view5, view2, view3, view4, view6,view7);
                break;
            case R.id.tv_ms:
                type = 5;
                ModuleManager.drswitchContents(ms_fm, fragmentManager, R.id.framelayout_holder, xc_fm,yj_fm, jd_fm,cg_fm, jid_fm);
                if (ms_fm != null && ms_fm.isAdded() && ismsclick) {
                    ismsclick = false;
                    ms_fm.Search(seaKeys);
                }
                tvshow(tv_ms, tv_jid, tv_xc, tv_yj, tv_jd, tv_fd);
                viewshow(view6, view2, view3, view4, view5,view7);
                break;
            case R.id.tv_jid:
                type = 6;
                ModuleManager.drswitchContents(jid_fm, fragmentManager, R.id.framelayout_holder, xc_fm, yj_fm, jd_fm, cg_fm, ms_fm);
                if (jid_fm != null && jid_fm.isAdded() && isjidclick) {
                    isjidclick = false;
                    jid_fm.Search(seaKeys);
                }
                tvshow(tv_jid, tv_ms, tv_xc, tv_yj, tv_jd, tv_fd);
                viewshow(view7, view2, view3, view4, view5,view6);
                break;
        }
    }

    /**
     * The first label gets main_color and every other label gets word6_color. Null entries are
     * skipped. For example, tvshow(tv_yj, tv_jid, tv_xc, tv_jd, tv_fd, tv_ms) highlights yj and
     * dims the other five.
     */
    private void tvshow(TextView tvshow, TextView... textViews) {
        tvshow.setTextColor(getResources().getColor(R.color.main_color));
        if (textViews != null) {
            for (int i = 0; i < textViews.length; i++) {
                if (textViews[i] != null) {
                    textViews[i].setTextColor(getResources().getColor(R.color.word6_color));
                }
            }
        }
    }

    /**
     * The first view becomes VISIBLE and the rest GONE, so only the selected tab's indicator takes
     * up space. Null entries are skipped.
     */
    private void viewshow(View vshow, View... views) {
        vshow.setVisibility(View.VISIBLE);
        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                if (views[i] != null) {
                    views[i].setVisibility(View.GONE);
                }
            }
        }
    }
}
