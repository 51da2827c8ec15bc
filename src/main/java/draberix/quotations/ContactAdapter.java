/*
 * Turns a list of contact beans into check-box rows labelled with name and number, and keeps each
 * bean's selection flag in step with its box. setDatas swaps the list and refreshes the view. Rows
 * are recycled, so each getView call rebinds the box to the bean at its position.
 */
package draberix.quotations;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.List;

/**
 * One check box per contact, showing its name and number; ticking it sets that bean's selection
 * flag.
 */
public class ContactAdapter extends BaseAdapter {
	private final Context context;
	private List<ContactBean> datas;

	public ContactAdapter(Context context) {
		this.context = context;
	}

	/**
	 * setDatas must run before the list asks for rows, since datas starts null and getCount reads
	 * its size.
	 */
	public void setDatas(List<ContactBean> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox row = convertView == null ? new CheckBox(context) : (CheckBox) convertView;
		final ContactBean bean = datas.get(position);
		//复用的行先去掉旧的监听，再显示这个联系人的勾选状态
		row.setOnCheckedChangeListener(null);
		row.setText(bean.getName() + "  " + bean.getPhoneno());
		row.setChecked(bean.isIsselected());
		row.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				bean.setIsselected(isChecked);
			}
		});
		return row;
	}
}
