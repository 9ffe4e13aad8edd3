/*
 * Activity base that inflates a shared layout with two containers and registers itself with
 * BaseApplication so logout can finish it. It fills the top and center containers with views that
 * subclasses supply through createTopView and createCenterView. Registration happens in onCreate
 * and is undone in onDestroy.
 */
package com.lanmetia.hime.business.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanmetia.hime.business.R;

/**
 * function: 基类布局，实现子类createTopView
 * 和createCenterView两个方法即可
 */
public abstract class BaseLayoutActivity extends AppCompatActivity {
    RelativeLayout topContain;
    RelativeLayout centerContain;

    private View topV;
    private View centerV;

    //公开子类布局提供给基类的的方法，如果想要顶部栏就返回，不用就返回空。
    protected abstract View createTopView();
    protected abstract View createCenterView();

    private void resetView(){
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Both factory methods run inside the base onCreate, so subclass code placed after
        // super.onCreate has not yet run when they are called.
        topV=createTopView();
        centerV=createCenterView();
        // A null top view hides the top bar; a null center view leaves the center container as the
        // layout defined it. Existing children are removed first, so the supplied view fills the
        // container alone.
        if(topV!=null){
            topContain.removeAllViews();
            topContain.addView(topV,params);
        }else{
            topContain.setVisibility(View.GONE);
        }
        if(centerV!=null){
            centerContain.removeAllViews();
            centerContain.addView(centerV,params);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_layout);
        BaseApplication.getInstance().addActivity(this);
        topContain= (RelativeLayout)findViewById(R.id.rl_top_contain);
        centerContain= (RelativeLayout)findViewById(R.id.rl_center_contain);
        resetView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.getInstance().removeActivity(this);
    }

}
