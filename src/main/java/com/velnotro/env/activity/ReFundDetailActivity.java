/*
 * Shows one refund application for an order: amount, times, reason, seller reply, a status icon,
 * the commodities, earlier applications and proof images. The data arrives either as a JSON string
 * in the "data" extra and is shown read-only (mode 0), or, when that extra is empty, it is fetched
 * from the server by orderId and shown with its action button (mode 1). analyzeData is the single
 * place where both paths fill the views. The action button either cancels a pending application or
 * opens ReFundActivity so the user can apply again.
 */
package com.velnotro.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.velnotro.env.R;
import com.velnotro.env.adapter.ReFundCommAdapter;
import com.velnotro.env.adapter.ReFundHisAdapter;
import com.velnotro.env.base.BaseActivity;
import com.velnotro.env.bean.BaseResult;
import com.velnotro.env.custom.MyGridView;
import com.velnotro.env.service.RepositoryService;
import com.velnotro.env.shopping.bean.MyCommodity;
import com.velnotro.env.shopping.bean.ReFund;
import com.velnotro.env.shopping.bean.RefundApply;
import com.velnotro.env.util.FastJsonUtil;
import com.velnotro.env.util.GsonUtil;
import com.velnotro.env.util.StringUtil;
import com.velnotro.env.util.ViewHolder;
import com.velnotro.env.util.WLBUtils;

import java.util.ArrayList;
import java.util.List;

public class ReFundDetailActivity extends BaseActivity{

	@Bind(R.id.left_tv)
	TextView left_tv;
	
	@Bind(R.id.center_tv)
	TextView center_tv;
	
	@Bind(R.id.right_tv)
	TextView right_tv;
	
	//状态图标
	@Bind(R.id.state_img)
	ImageView state_img;
	
	// 状态下面的背景
	@Bind(R.id.head_ly)
	LinearLayout head_ly;
	
	//退款时间
	@Bind(R.id.tk_time)
	TextView tk_time;
	
	//卖家意见布局
	@Bind(R.id.explanation_ly)
	LinearLayout explanation_ly;
	
	//退款金额布局
	@Bind(R.id.money_ly)
	LinearLayout money_ly;
	
	//撤销申请，提交
	@Bind(R.id.refund_bt)
	Button refund_bt;
	
	//售后工单申请理由
	@Bind(R.id.sq_reson)
	TextView sq_reson;

	//售后工单申请说明
	@Bind(R.id.sq_why)
	TextView sq_why;
	
	//卖家意见
	@Bind(R.id.sj_explanation)
	TextView sj_explanation;
	
	//商品
	@Bind(R.id.mlistview)
	ListView mlistview;
	
	//申请记录
	@Bind(R.id.hislistview)
	ListView hislistview;
	
	//申请记录标题
	@Bind(R.id.his_tv)
	TextView his_tv;
	
	//退款金额
	@Bind(R.id.tk_money)
	TextView tk_money;

	//申请时间
	@Bind(R.id.sq_time)
	TextView sq_time;
	
	//凭证
	@Bind(R.id.sq_pz_tv)
	TextView sq_pz_tv;
	
	//凭证图片
	@Bind(R.id.my_gridview) 
	MyGridView my_gridview;
	ReFundCommAdapter orderAdapter;
	ReFundHisAdapter reFundHisAdapter;
	ReFundImageAdapter refundImageAdapter;
	/**
	 * Starts as an empty ReFund and is replaced by the object parsed from the intent extra or from
	 * the server response.
	 */
	ReFund refund=new ReFund();
	//商品列表
	private List<MyCommodity> comlist = new ArrayList<MyCommodity>();
	//申请记录列表
	private List<RefundApply> hislist = new ArrayList<RefundApply>();
	//申请理由的图片
	private List<String> imglist = new ArrayList<String>();
	/**
	 * Both start empty, and initView fills them from the intent extras.
	 */
	private String orderId="";
	private String data="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_refunddetail);
		// Binding must follow setContentView, because the views are looked up in that layout, and
		// it must come before initView, which uses the bound fields.
		ButterKnife.bind(this);
		initView();
		bindListener();
	}
	@Override
	protected void onStart() {
		// This check runs each time the screen becomes visible, not only on creation. The screen
		// is not finished, so it stays underneath the login screen.
		if(MyApplication.user==null){
			Intent intent=new Intent(ReFundDetailActivity.this,PersonAccountsActivity.class);
			startActivity(intent);
		}
		super.onStart();
	}
	//初始化控件
	private void initView() {
		left_tv.setBackgroundResource(R.drawable.ty_fh2);
		center_tv.setText("退款详情");
		orderId=StringUtil.removeNull(getIntent().getStringExtra("orderId"));
		data=StringUtil.removeNull(getIntent().getStringExtra("data"));
		// A non-empty "data" extra is parsed and shown with mode 0 and no network request;
		// otherwise the detail is loaded by orderId.
		if(!data.equals("")){
			refund=JSON.parseObject(data, ReFund.class);
			analyzeData(refund,0);
			
		}else{
			initData();
		}
	}

	//从服务器加载退款详情
	private void initData() {
		// The dialog is hidden in listener once the response arrives.
		MyApplication.showProgressDialog(ReFundDetailActivity.this);
		RepositoryService.orderService.getRefundApply(MyApplication.getTokenServer(), orderId, listener);
	}
	//监听
	private void bindListener() {
		left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	/**
	 * A null refund leaves every view unchanged. mode 1 keeps the button visibility chosen by
	 * status, while mode 0 always hides the button afterwards. For example, status 3 shows the
	 * seller reply and an apply-again button in mode 1, but the same data in mode 0 shows the
	 * reply with no button. Status values other than 1 to 4 keep the layout's default visibility.
	 */
	protected void analyzeData(final ReFund refund, int mode) {
		if(refund!=null){
			tk_money.setText(StringUtil.removeNull(refund.getRefundMny()));
			tk_time.setText(StringUtil.removeNull(refund.getUpdateTime()));
			sq_time.setText(StringUtil.removeNull(refund.getCreateTime()));
			sq_reson.setText(StringUtil.removeNull(refund.getCause()));
			sq_why.setText(StringUtil.removeNull(refund.getCauseDetaile()));
			sj_explanation.setText(StringUtil.removeNull(refund.getRejectReason()));
			//处理的状态
			switch (refund.getStatus()) {
			//商家处理中
			case 1:
				state_img.setImageResource(R.drawable.wd_ddtk_xq_sjclz);
				refund_bt.setVisibility(View.VISIBLE);
				money_ly.setVisibility(View.GONE);
				explanation_ly.setVisibility(View.GONE);
				refund_bt.setText("撤销申请");
				break;
				//退款成功
			case 2:
				state_img.setImageResource(R.drawable.wd_ddtk_xq_tkcg);
				refund_bt.setVisibility(View.GONE);
				money_ly.setVisibility(View.VISIBLE);
				explanation_ly.setVisibility(View.GONE);
				break;
				//退款失败
			case 3:
				state_img.setImageResource(R.drawable.wd_ddtk_xq_tksb);
				refund_bt.setVisibility(View.VISIBLE);
				money_ly.setVisibility(View.GONE);
				explanation_ly.setVisibility(View.VISIBLE);
				refund_bt.setText("继续申请");
				break;
				//已撤销申请
			case 4:
				state_img.setImageResource(R.drawable.wd_ddtk_xq_ycxsq);
				refund_bt.setVisibility(View.VISIBLE);
				money_ly.setVisibility(View.GONE);
				explanation_ly.setVisibility(View.GONE);
				refund_bt.setText("继续申请");
				break;
			default:
				break;
			}
			//数据由上个页面传入时不显示操作按钮
			if(mode==0){
				refund_bt.setVisibility(View.GONE);
			}
			// A new listener replaces the one from any earlier call and reads the status of the
			// refund passed in this call. For status 2 or any other value, a tap does nothing.
			refund_bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(refund.getStatus()==1){

						MyApplication.showProgressDialog(ReFundDetailActivity.this);
						// The cancel and refresh requests are sent one after the other without
						// waiting. The detail response re-renders the views with mode 1, and a
						// cancel response with status "200" closes the screen.
						RepositoryService.orderService.cancelRefundApply(MyApplication.getTokenServer(),StringUtil.removeNull(refund.getOrderId()),StringUtil.removeNull(refund.getRefundId()), canclelistener);
						RepositoryService.orderService.getRefundApply(MyApplication.getTokenServer(), orderId, listener);
					}else if(refund.getStatus()==3||refund.getStatus()==4){
						Intent intent = new Intent(ReFundDetailActivity.this, ReFundActivity.class);
						intent.putExtra("orderId", StringUtil.removeNull(refund.getOrderId()));
						startActivity(intent);
						// Closing this screen takes it off the back stack, so the new application
						// screen does not return to it.
						finish();
					}

				}
			});

			// Any of these lists may be null, so each block below checks for null and for
			// emptiness before using its list.
			comlist=refund.getCommodities();
			hislist=refund.getApplies();
			imglist=refund.getCauseImgs();
			// There is no else here: an empty commodity list leaves any adapter set by an earlier
			// call in place.
			if(null!=comlist&&comlist.size()>0){
				orderAdapter=new ReFundCommAdapter(ReFundDetailActivity.this, comlist,"0");
				mlistview.setAdapter(orderAdapter);
				WLBUtils.setListViewHeightBasedOnChildren(mlistview);
			}
			if(null!=hislist&&hislist.size()>0){
				his_tv.setVisibility(View.VISIBLE);
				hislistview.setVisibility(View.VISIBLE);
				reFundHisAdapter=new ReFundHisAdapter(ReFundDetailActivity.this, hislist);
				hislistview.setAdapter(reFundHisAdapter);
				WLBUtils.setListViewHeightBasedOnChildren(hislistview);
			}
			// Unlike the history section, the proof section is hidden again when there are no
			// images.
			if(null!=imglist&&imglist.size()>0){
				my_gridview.setVisibility(View.VISIBLE);
				sq_pz_tv.setVisibility(View.VISIBLE);
				refundImageAdapter = new ReFundImageAdapter(imglist);
				my_gridview.setAdapter(refundImageAdapter);
				my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						
						// The full list goes to the viewer as JSON, and the tapped index is sent
						// as a string, so tapping the third image sends "2".
						String urls = GsonUtil.getInstant().toJson(imglist);
						Intent intent = new Intent(ReFundDetailActivity.this, ImageCheckActivity.class);
						intent.putExtra("urls",StringUtil.removeNull(urls) );
						intent.putExtra("position",position+"");
						startActivity(intent);
					}
				});
			}else{
				my_gridview.setVisibility(View.GONE);
				sq_pz_tv.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * Grid adapter over the proof image URLs; each item's id is its position.
	 */
	public class ReFundImageAdapter extends BaseAdapter {
		private List<String> mList;

		public ReFundImageAdapter(List<String> list) {
			mList = list;
		}

		@Override
		public int getCount() {
			// mList must be non-null, and analyzeData only builds this adapter with a non-empty
			// list.
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled cells are reused as they are, and only new cells are inflated against the
			// parent without being attached to it.
			if (convertView == null)
				convertView = ((LayoutInflater) parent.getContext()
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
						.inflate(R.layout.gridview_item, parent, false);


			String url=StringUtil.removeNull(mList.get(position));
			

			ImageView image_iv =(ImageView) ViewHolder.get(convertView, R.id.iv);
			// The same drawable serves as placeholder and error image. If building the request
			// throws, any pending load into this recycled view is cancelled so that it cannot
			// later overwrite the fallback image.
			try {
				Picasso.with(ReFundDetailActivity.this)
				.load(url)
				.placeholder(R.drawable.zwt_wlb_1_1)
				.error(R.drawable.zwt_wlb_1_1)
				.into(image_iv);
			}catch (Exception e){
				Picasso.with(ReFundDetailActivity.this).cancelRequest(image_iv);
				image_iv.setImageResource(R.drawable.zwt_wlb_1_1);
			}

			
			return convertView;
		}
	}

	//撤销退款申请
	private Response.Listener<String> canclelistener = new Response.Listener<String>() {

		@Override
		public void onResponse(String response) {
			// The dialog is hidden first, whatever the outcome. Status "200" is compared as a
			// string; any other status shows the server's message, and an unparsable response
			// shows a generic failure toast.
			MyApplication.hideProgressDialog();
			BaseResult baseresult = JSON.parseObject(response,BaseResult.class);
			if (null!=baseresult) {
				if(baseresult.getStatus().equals("200")){
					Toast.makeText(ReFundDetailActivity.this,"取消成功", Toast.LENGTH_SHORT).show();
					finish();
				}else{
					Toast.makeText(ReFundDetailActivity.this,""+baseresult.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(ReFundDetailActivity.this,"取消失败", Toast.LENGTH_SHORT).show();
			}

		}
	};
	//获取申请详情;
	private Response.Listener<String> listener = new Response.Listener<String>() {
		@Override
		public void onResponse(String response) {
			// The result extracted by FastJsonUtil.getResult is parsed into the shared refund
			// field and shown with mode 1, so the action button follows the fetched status.
			MyApplication.hideProgressDialog();
			String refund_result = FastJsonUtil.getResult(response, ReFundDetailActivity.this);
			refund =JSON.parseObject(refund_result,ReFund.class);
			analyzeData(refund,1);
		}
	};
}
