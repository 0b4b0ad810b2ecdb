/*
 * Shows a one-field text entry screen and hands the typed text back to the screen that started it.
 * onCreate sets the layout, binds the view fields, then styles the header and attaches listeners,
 * in that order since both later steps use the bound fields. Confirming with non-empty text
 * returns it under the extra "word"; the back control closes without setting a result.
 */
package com.velnotro.env.travels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.velnotro.env.R;
import com.velnotro.env.base.BaseActivity;

public class EditWordActivity extends BaseActivity{
    @Bind(R.id.center_tv)
    TextView center_tv;
    @Bind(R.id.right_tv)
    TextView right_tv;
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.title_et)
    EditText title_et;

    /**
     * Result code passed to setResult on confirm; taken from the starting intent's "resultCode"
     * extra, 0 when absent.
     */
    int resultCode=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mytravels_writetitle);
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        resultCode=getIntent().getIntExtra("resultCode",0);
        center_tv.setText("文字输入");
        left_tv.setBackgroundResource(R.drawable.ty_fh2);

        right_tv.setText("确定");
        ViewGroup.LayoutParams param = right_tv.getLayoutParams();
        // Layout param width is in pixels, so the confirm label is 180 px wide regardless of
        // screen density.
        param.width = 180;
        right_tv.setLayoutParams(param);
        right_tv.setTextColor(getResources().getColor(R.color.main_color));
        right_tv.setPadding(0,0,20,0);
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
                String word = title_et.getText().toString();
                // Empty input, e.g. "", shows a prompt toast and keeps the screen open.
                if(word.length()>0){
                Intent i = new Intent();
                i.putExtra("word",word);
                setResult(resultCode, i);
                finish();}
                else
                    Toast.makeText(EditWordActivity.this, "请输入信息", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
