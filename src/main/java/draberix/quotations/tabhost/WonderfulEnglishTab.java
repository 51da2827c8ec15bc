/*
 * Lists the fixed texts in SmsData.mEnglishSms and, when a row is tapped, opens a four-item
 * dialog. From it the user can send the text to SelectContacts for forwarding, to EditMsgSent for
 * editing, or store it as a favorite if no identical text is stored yet. onCreate places a banner
 * ad, binds the list and opens the shared FavoritesManager. showDialog saves the tapped TextView
 * in a field for the later dialog callback. The animation and ad callbacks do nothing.
 */
package draberix.quotations.tabhost;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import draberix.quotations.EditMsgSent;
import draberix.quotations.R;
import draberix.quotations.SelectContacts;
import draberix.quotations.database.DbAdapter;
import draberix.quotations.database.FavoritesManager;

import cn.domob.android.ads.DomobAdView;

public class WonderfulEnglishTab extends Activity implements
		Animation.AnimationListener {

	RelativeLayout layout;
	DomobAdView mAdview320x50;
	
	private ListView mListView;
	private TextView theMsgTextView;
	 
	private FavoritesManager favoritesManager;
	private ArrayAdapter<String>adapter;

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinyu_list);
		
		//添加广告
		layout = (RelativeLayout) findViewById(R.id.layout);
		 mAdview320x50 = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		 mAdview320x50.setKeyword("game");//客户可设置搜索关键字、用户年龄、设置用户性别、用户生日、邮编
		 mAdview320x50.setUserGender("male");
		 mAdview320x50.setUserBirthdayStr("2000-08-08");
		 mAdview320x50.setUserPostcode("123456");
		 layout.addView(mAdview320x50);
		 
		mListView=(ListView)findViewById(R.id.myListView);
		//监听滚动时不能显示图层
		mListView.setScrollingCacheEnabled(false);
				
		//ArrayAdapter绑定
		adapter=new ArrayAdapter<String>(this,R.layout.raw_list,SmsData.mEnglishSms);
		// raw_list must be a TextView for an ArrayAdapter built from a layout id alone; the
		// listener relies on this when it casts the row view.
		mListView.setAdapter(adapter);
		//数据库取值
		favoritesManager=FavoritesManager.getFavoritesManager(this);
		//打开数据链接
		favoritesManager.open();
		//监听每个项目
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The row view is passed so the dialog works on the displayed text; id is passed
				// along as well.
				WonderfulEnglishTab.this.showDialog(id, view);
				Log.i("msgaddPavorites",((TextView) view).getText().toString());
			}
			
		});
		
		
	}
	@Override
	protected void onPause(){
		super.onPause();
		
	}
	
	
	/*
	 * 显示Dialog
	 *
	 *id 中对应的是，操作的项目为第几个（从0开始）
	 *
	 *theMsgTextView是当前列表中的textview对象，不是实例化的对象
	 */
	public void showDialog(final long id,final View view) {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		//theMsgTextView 保存点击的textview控件
		theMsgTextView=(TextView)view;
		
		alert.setIcon(R.drawable.icon)
		.setTitle("请选择操作：")
		.setItems(new String[] {"转发","编辑","收藏","取消"},
	    new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("dialog", "int which  is  "+which);
				Intent intent=new Intent();
				// which matches the item order: 0 forward, 1 edit, 2 save to favorites; 3, the
				// cancel item, reaches default and does nothing beyond closing.
				switch (which) {
				case 0:
					//转发
					intent.setClass(WonderfulEnglishTab.this, SelectContacts.class);
        			// Delivered under EXTRA_TEXT, where SelectContacts looks for the message body.
        			intent.putExtra(Intent.EXTRA_TEXT,theMsgTextView.getText().toString());
            		WonderfulEnglishTab.this.startActivity(intent);
            		
					break;
				case 1:
					//编辑
					intent.setClass(WonderfulEnglishTab.this, EditMsgSent.class);
           			// EditMsgSent expects the text under the key "msgstr" instead of EXTRA_TEXT.
           			intent.putExtra("msgstr", theMsgTextView.getText().toString());
           			WonderfulEnglishTab.this.startActivity(intent);
					break;
				case 2:
					boolean stateflag=false;//是否已经收藏状态标志
				//收藏到数据库中pavorites表中去
					Cursor cursor=favoritesManager.getAllFavoritis();
					// Compares the tapped text against each saved row in turn. With no saved rows,
					// getCount is 0, the loop is skipped and the text is inserted.
					for(int i=0;i<cursor.getCount();i++){
						cursor.moveToPosition(i);
						//已经收藏到数据库中，标识修改为true
						if(theMsgTextView.getText().toString().equals(cursor.getString(cursor.getColumnIndexOrThrow(DbAdapter.PAVORITES_MSGSTR)))){
							Toast.makeText(WonderfulEnglishTab.this, "已经收藏过！", Toast.LENGTH_LONG).show();
							stateflag=true;
							break;
						}
					}
					// Closed once the scan ends, whether or not a match was found.
					cursor.close();
					//没收藏到数据库中，保存到数据库中
					if(!stateflag){
						// Reached only when the scan found no equal text, so duplicates are not
						// added here.
						favoritesManager.addFavority(theMsgTextView.getText().toString());
						Toast.makeText(WonderfulEnglishTab.this, "添加成功!", Toast.LENGTH_LONG).show();
					}
					break;
				default:
					break;
				}
			}
		}).show();
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		
	}
	@Override
	public void onAnimationRepeat(Animation arg0) {
		
	}
	@Override
	public void onAnimationStart(Animation arg0) {
		
	}
	public void onFailedToReceiveAd(Object arg0) {
		
	}
	public void onReceiveAd(Object arg0) {
		
	}
	public void onPlayFinish() {
		
	}
}
