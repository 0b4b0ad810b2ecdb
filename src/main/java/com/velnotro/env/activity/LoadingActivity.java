/*
 * Shows a looping loading animation, then after about 2.2 seconds swaps the whole screen to an
 * error layout; reloadContent repeats the same sequence.
 */
package com.velnotro.env.activity;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velnotro.env.R;

public class LoadingActivity extends Activity {
    ImageView imageView;
    AnimationDrawable loadingDrawable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        loadContent();// 可以在此处加载内容
    }

    // 错误后重新加载，相当于重载Acitivy
    private void loadContent() {
        //加载资源

        imageView = (ImageView) findViewById(R.id.loading_img);
        // The image's background must be an AnimationDrawable, or this cast fails.
        loadingDrawable = (AnimationDrawable) imageView.getBackground();
        loadingDrawable.start();

        // The wait runs on a worker thread so the animation keeps playing, and the layout change
        // is posted back with runOnUiThread; an interrupted sleep still shows the error page.
        new Thread(new Runnable() {
            public void run() {
                try {
                    Thread.sleep(2200); // 用此函数模拟要花费2.2S才执行到下面的错误页面。
                } catch (InterruptedException e) {
                }
                runOnUiThread(new Runnable() {
                    public void run() {
                        setContentView(R.layout.loading_error);// 展现加载错误的页面
                    }
                });
            }
        }).start();
    }

    // 点击了重试,重新加载内容
    public void reloadContent(View view) {
        loadContent();
    }
}
