/*
 * Shows a list of game items, each row with an icon, a name, a download-count line and an image
 * button. a(List) installs the data and getView binds each row through a cached holder stored as
 * the view tag. The icon is fetched through a shared ImageLoader only when a global check allows
 * it. The count is turned into a short text using ten-thousand or hundred-million units. A click
 * on a row's button goes to a listener object built from this adapter and the row position.
 */
package com.bridetra.platform.single.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetra.platform.single.item.h;
import com.bridetra.platform.single.util.M;
import com.bridetra.platform.single.util.R;
import com.bridetra.platform.single.util.i;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class c extends BaseAdapter {
    private Context a;
    private LayoutInflater b;
    private List<h> e;
    private M log = M.a(c.class.getSimpleName());

    a c;
    public c(Context context, List<h> items) {
        this.a = context;
        this.b = LayoutInflater.from(context);
        a(items);
    }

    public List<h> a() {
        return e;
    }

    public void a(a listener) {
        this.c = listener;
    }
    
    public void a(List<h> items) {
        // A null list becomes an empty one, so getCount and getView never read a null list.
        this.e = items == null ? new ArrayList<h>() : items;
    }

    @Override
    public int getCount() {
        return e.size();
    }

    @Override
    public Object getItem(int position) {
        return e.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        b holder;
        View view;
        if (convertView == null) {
            holder = new b();
            view = b.inflate(
                    R.c(a, "dk_suspension_item"),
                    null);
            // The count view is hidden once, when a row is inflated; a recycled row already has it
            // hidden.
            view.findViewById(R.i(a, "dk_suspension_num_tv")).setVisibility(View.GONE);
            holder.a = view.findViewById(R.i(a,
                    "dk_suspension_item_iv"));
            holder.b = view.findViewById(R.i(a,
                    "dk_suspension_item_tv"));
            holder.c = view.findViewById(R.i(a,
                    "dk_suspension_item_describe_tv"));
            holder.d = view.findViewById(R.i(a, "dk_suspension_item_ib"));
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (b) view.getTag();
        }
        h info = e.get(position);
        log.c("------exit dialog common game info is ---"
                + info.toString());

        holder.b.setText(info.b());
        // 设置图标
        if (com.bridetra.platform.single.i.d.a()) {

            ImageLoader loader = com.bridetra.platform.single.util.f.a()
                    .b();

            if (loader != null) {
                loader.displayImage(info.d(),
                        holder.a);
            }

        }
        // 设置描述
        try {
            int downLoaderNum = info.n();
            // Integer division picks the unit. For 235000000, tw is 23500 and ty is 2, so the text
            // is 2 followed by the hundred-million suffix. For 56000, tw is 5 and ty is 0, so it
            // shows 5 with the ten-thousand suffix. A count of 1500 is shown as is.
            int tw = downLoaderNum/10000;
            int ty = tw/10000;
            
            if(ty>0)
            	holder.c.setText(ty+"亿次下载");
            else if(tw>0)
            	holder.c.setText(tw+"万次下载");
            else if (info.n() > 1000) {
                holder.c.setText(info.n() + "次下载");
            } else {
                // A count of 1000 or less shows a number from i.h() instead, and that number is
                // also passed to info.d.
                int rand = i.h();
                info.d(rand);
                holder.c.setText(rand + "次下载");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        holder.d.setOnClickListener(new d(this, position));
        return view;
    }
    
    class b {
        ImageView a;
        TextView b;
        TextView c;
        ImageButton d;
    }
    
    public interface a{
        public void a(int position);
    }
}
