/*
 * Shows the device's phone contacts as a list, lets the user pick some, and hands the chosen
 * numbers and the text from the launching Intent to a MsgSentManager run on a new thread. onCreate
 * fills contactList from the contacts provider before wiring listeners, adds a banner ad, and
 * reads the message text. Later, the send button's onClick scans that same contactList for
 * selected entries. The animation and ad callback methods have empty bodies.
 */
package draberix.quotations;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.Contacts;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import draberix.quotations.database.MsgSentManager;

import cn.domob.android.ads.DomobAdView;

import java.util.ArrayList;
import java.util.List;

public class SelectContacts extends Activity implements AdapterView.OnItemClickListener,
		View.OnClickListener, Animation.AnimationListener {
	RelativeLayout layout;
	DomobAdView mAdview320x50;
	
	private ListView contactsList;
    private Cursor cursor;
    private Button goBack,sentSmsButton,aboutUs;
    /**
     * Filled once by showListView and handed to the adapter through setDatas; onClick reads the
     * selection flags from these same bean objects.
     */
    List<ContactBean> contactList = new ArrayList<ContactBean>();
    /**
     * Null when the launching Intent carries no EXTRA_TEXT, since getStringExtra returns null for
     * a missing key.
     */
    String msgstr;
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.selectcontacts);
        // Views must be looked up before showListView and setListeners use contactsList and
        // sentSmsButton, or those calls would hit null fields.
        setViews();
        showListView();
        setListeners();
        
        layout = (RelativeLayout) findViewById(R.id.layout);
		 mAdview320x50 = new DomobAdView(this, "YOUR_DOMOB_PUBLISHER_ID", "320x50");
		 mAdview320x50.setKeyword("game");//客户可设置搜索关键字、用户年龄、设置用户性别、用户生日、邮编
		 mAdview320x50.setUserGender("male");
		 mAdview320x50.setUserBirthdayStr("2000-08-08");
		 mAdview320x50.setUserPostcode("123456");
		 layout.addView(mAdview320x50);
		 
        Intent intent = getIntent();       
        msgstr = intent.getStringExtra(Intent.EXTRA_TEXT);
            
      //返回按钮
        goBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SelectContacts.this.finish();
			}
		});
        //关于我们按钮
        aboutUs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent=new Intent(SelectContacts.this,Aboutbasontk.class);
	            startActivity(intent);
				
			}
		});
			
	}
	/*
	 * 控件初始化
	 */
	private void setViews() {
        contactsList = (ListView) findViewById(R.id.selectcontacts_ListView);
        sentSmsButton = (Button) findViewById(R.id.sentSmsButton);
        //返回
        goBack = (Button) findViewById(R.id.goback_Button);
        aboutUs = (Button) findViewById(R.id.aboutus_Button);
    }

    private void setListeners() {
        contactsList.setOnItemClickListener(this);
        sentSmsButton.setOnClickListener(this);
    }
    //读取联系人并显示
	private void showListView() {
        // Returns one row per phone entry with the owner's name joined in, sorted by name
        // ascending; a person with two numbers yields two list entries.
        cursor = this.getContentResolver().query(
                Contacts.Phones.CONTENT_URI,
                new String[] { android.provider.BaseColumns._ID,
                		Contacts.PeopleColumns.NAME,
                        Contacts.PhonesColumns.NUMBER },
                null,
                null,
                Contacts.PeopleColumns.NAME + " asc");
        // moveToFirst returns false on an empty result, so no beans are added and the adapter
        // receives an empty list.
        if (cursor.moveToFirst()) {
            // Column indices are looked up once, outside the loop; getColumnIndexOrThrow throws if
            // the projection lacks the column.
            int indexNa = cursor.getColumnIndexOrThrow(Contacts.PeopleColumns.NAME);
            int indexNu = cursor.getColumnIndexOrThrow(Contacts.PhonesColumns.NUMBER);
            do {
                String name = cursor.getString(indexNa);
                String no = cursor.getString(indexNu);
                ContactBean contact = new ContactBean(name,no);
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        // The values are already copied into ContactBean objects, so the cursor can be closed
        // before the list is shown.
        cursor.close();
        ContactAdapter adapter = new ContactAdapter(this);
        adapter.setDatas(contactList);
        contactsList.setAdapter(adapter);
    }

	/**
	 * Item clicks do nothing here; only the selection flags read in onClick affect what is sent.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}
	 @Override
	    public void onClick(View v) {
	    	//将指定好的联系人号码读取
	        ArrayList<String> noList = new ArrayList<String>();
	        // Collects numbers in list order; with nothing selected, noList stays empty and is
	        // still passed to the sender.
	        for (ContactBean bean : contactList) {
	            if (bean.isIsselected()) {
	                noList.add(bean.getPhoneno());
	                Log.i("no",bean.getPhoneno());
	            }
	        }
	        // The toast is shown before the thread starts, so it does not reflect whether sending
	        // succeeds.
	        Toast.makeText(this,"信息已发送",Toast.LENGTH_SHORT).show();
	        //调用发送类
	        Thread thread=new Thread(new MsgSentManager(this,noList,msgstr));
	        thread.start();
	      
	    }

	public void onFailedToReceiveAd(Object arg0) {
		
	}

	public void onReceiveAd(Object arg0) {
		
	}

	public void onPlayFinish() {
		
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
}
