/*
 * Binds a list of history records to list rows, each row showing the record's title, a time line
 * and an action button. getView inflates a row once and keeps its three child views in a
 * ViewHolder stored as the row's tag. It then fills those views from the record at that position.
 * The record's d() status picks both the time label and the button's look. A click on the button
 * goes to a listener object built from this adapter, the row position and the record.
 */
package com.bridetra.platform.single.a;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.bridetra.platform.single.item.n;
import com.bridetra.platform.single.util.R;

import java.util.List;

public class a extends BaseAdapter{

    private Context a;
    private List<n> d;
    private LayoutInflater b;
    public a(Context context,List<n> items){
        this.a = context;
        this.d = items;
        b = LayoutInflater.from(context);
    }
    
    b c;
    public void a(b listener) {
		this.c = listener;
	}
    @Override
    public int getCount() {
        return d.size();
    }

    @Override
    public Object getItem(int position) {
        return d.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A recycled row already carries its ViewHolder, so inflation and the three view lookups
        // run only for rows that are new.
        if(convertView == null){
            holder = new ViewHolder();
            view = b.inflate(R.c(a, "dk_draw_historyrecord_listitem"), null);
            holder.a = view.findViewById(R.i(a, "id_tv_title"));
            holder.b = view.findViewById(R.i(a, "id_tv_validtime"));
            holder.c = view.findViewById(R.i(a, "id_btn_exe"));
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
            Log.d("adapter", "convertView id:"+view.hashCode());
        }
        final n item = d.get(position);
        holder.a.setText(item.b());
        // Status 0 puts a validity label before f(), status 1 a claim-time label, and any other
        // value an expiry label.
        switch (item.d()) {
		case 0:
            holder.b.setText("有效期:"+item.f());
			break;
		case 1:
            holder.b.setText("领奖时间:"+item.f());
			break;
		default:
            holder.b.setText("失效期:"+item.f());
			break;
		}
        switch (item.d()) {
		case 0:
			// With status 0 and a() equal to 5 no break is reached, so control falls into case 1
			// and the button gets the blue view style instead of the orange claim style.
			if(item.a() != 5){
                holder.c.setText("领取");
                holder.c.setTextColor(Color.parseColor("#f88a21"));
                holder.c.setBackgroundResource(R.e(a, "dk_draw_historyrecord_btn_selector"));
        		break;
			}
			
		case 1:
            holder.c.setText("查看");
            holder.c.setTextColor(Color.parseColor("#448bdc"));
            holder.c.setBackgroundResource(R.e(a, "dk_draw_historyrecord_btn_selector"));
			break;
		case 2:
            holder.c.setText(null);
            holder.c.setBackgroundResource(R.e(a, "dk_draw_icon_timepassed"));
			break;
		default:
			break;
		}
        // A fresh listener is attached on every bind, so a recycled button reports the position
        // and record it now shows.
        holder.c.setOnClickListener(new com.bridetra.platform.single.a.b(this, position, item));
        return view;
    }
    
    class ViewHolder{
        TextView a;
        TextView b;
        Button c;
    }

    public interface b{
        public void a(int idx,n item);
    }
}
