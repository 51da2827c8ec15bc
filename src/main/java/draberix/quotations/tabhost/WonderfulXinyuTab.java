/*
 * Shows a list of preset messages from SmsData.mLoverSms under a banner ad, and a tap on a row
 * opens a menu to forward, edit or save that message as a favorite. onCreate fills the list and
 * opens favoritesManager, which the dialog's save choice later reads and writes. The tapped row is
 * kept in theMsgTextView so the dialog's click handler can read its text after the tap.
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

import com.kuguo.ad.KuguoAdsManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class WonderfulXinyuTab extends Activity implements
		Animation.AnimationListener{
	/**
	 * Banner ad view, built and added to layout in onCreate.
	 */
	DomobAdView mAdview320x50;
	private ListView mListView;
	private ArrayAdapter<String> adapter; 
	private FavoritesManager favoritesManager;
	RelativeLayout layout;
	/**
	 * Set by showDialog from the tapped row, so each new tap replaces the text the dialog acts on.
	 */
	private TextView theMsgTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xinyu_list);
		
		// Passing false lets the update check run on any network, not only wifi.
		UmengUpdateAgent.setUpdateOnlyWifi(false);   
		UmengUpdateAgent.update(this);  

		KuguoAdsManager.getInstance().receivePushMessage(this, true);

		KuguoAdsManager.getInstance().showKuguoSprite(this, 0);
		
		layout = (RelativeLayout)findViewById(R.id.layout);
		mAdview320x50 = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		mAdview320x50.setKeyword("game");
		mAdview320x50.setUserGender("male");
		mAdview320x50.setUserBirthdayStr("2000-08-08");
		mAdview320x50.setUserPostcode("123456");
		layout.addView(mAdview320x50);
		
		mListView = (ListView) findViewById(R.id.myListView);
		mListView.setScrollingCacheEnabled(false);
		// Each row shows one string of SmsData.mLoverSms; the click handler casts the row view to
		// TextView, so raw_list must inflate to a TextView.
		adapter = new ArrayAdapter<String>(this, R.layout.raw_list,SmsData.mLoverSms);
		mListView.setAdapter(adapter);
		
		 favoritesManager = FavoritesManager.getFavoritesManager(this);
		 // Must be open before the dialog's save choice queries or adds favorites.
		 favoritesManager.open();
		 
		 mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					showDialog(id, view);
					
					 //获得被按的条目是哪个项
					Log.i("msgaddPavorites", ((TextView) view).getText().toString());
					
				}
				
			});
	}
	
	public void showDialog(final long id,View view)
	{
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		
		theMsgTextView = (TextView)view;
		// Menu items are matched to the switch below by position: 0 forward, 1 edit, 2 save, 3
		// cancel.
		alert.setIcon(R.drawable.icon).setTitle("请选择操作：").setItems(new String[]{"转发","编辑", "收藏", "取消"}, new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Log.i("dialog", "int which  is  "+which);
				Intent sIntent = new Intent();
				// Choice 3 has no case, so cancel only closes the dialog.
				switch(which)
				{
				//转发
				case 0:
					sIntent.setClass(WonderfulXinyuTab.this, SelectContacts.class);
					sIntent.putExtra(Intent.EXTRA_TEXT, theMsgTextView.getText().toString());
					startActivity(sIntent);
					break;	
				case 1:
					sIntent.setClass(WonderfulXinyuTab.this, EditMsgSent.class);
					// Edit passes the text under the key "msgstr" rather than EXTRA_TEXT.
					sIntent.putExtra("msgstr", theMsgTextView.getText().toString());
					startActivity(sIntent);
					break;
				case 2:
					boolean isAdd = false;
					// Duplicate check scans every stored favorite for an exact string match; if
					// the message is stored at row 3, the loop stops at i = 3, sets isAdd and
					// nothing is added.
					Cursor cursor = favoritesManager.getAllFavoritis();
					for(int i = 0; i < cursor.getCount(); ++i)
					{
						cursor.moveToPosition(i);
						if(theMsgTextView.getText().toString().equals(cursor.getString(cursor.getColumnIndexOrThrow(DbAdapter.PAVORITES_MSGSTR))))
						{
							Toast.makeText(WonderfulXinyuTab.this, "已经收藏过！", Toast.LENGTH_LONG).show();
							isAdd = true;
							break;
						}
					}
					// Closed whether or not a match was found.
					cursor.close();
					if(!isAdd)
					{
						favoritesManager.addFavority(theMsgTextView.getText().toString());
						Toast.makeText(WonderfulXinyuTab.this, "添加成功!", Toast.LENGTH_LONG).show();
					}
					break;
				}
			}
			
		}).show();
	}

	/**
	 * Ad callbacks with empty bodies.
	 */
	public void onFailedToReceiveAd(Object arg0) {
		
	}

	public void onReceiveAd(Object arg0) {
		
	}

	public void onPlayFinish() {
		
	}
	
	/**
	 * Animation listener methods required by the interface; none does anything.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session matches the activity's visible time.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
