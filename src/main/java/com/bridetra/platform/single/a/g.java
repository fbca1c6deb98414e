/*
 * Shows recommended games in a list, each row with an icon, a title and a download-count line.
 * getView inflates a row once and caches its views in a holder stored as the tag. It loads the
 * icon through a shared ImageLoader when a global check allows it. It turns the item's count into
 * ten-thousand or hundred-million units. Rows have no click handling here.
 */
package com.bridetra.platform.single.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridetra.platform.single.item.h;
import com.bridetra.platform.single.util.M;
import com.bridetra.platform.single.util.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class g extends BaseAdapter {

    private M c=M.a(g.class.getSimpleName());
    private Context a;
    private List<h> games;
    private LayoutInflater b;

    public g(Context context,List<h> games){
        this.a = context;
        this.games = games;
        b = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public Object getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        a holder;
        View view;
        if(convertView == null){
            holder = new a();
            view = b.inflate(R.c(a, "dk_exit_recommend_game_item"), null);
            holder.a = view.findViewById(R.i(a, "dk_recommend_game_icon"));
            holder.b = view.findViewById(R.i(a, "dk_recommend_game_title"));
            holder.c = view.findViewById(R.i(a, "dk_recommend_game_num_tv"));
            view.setTag(holder);
        }else{
            view = convertView ;
            holder = (a) view.getTag();
        }
       h info =games.get(position);
       c.c("------exit dialog common game info is ---"+info.toString());

        holder.b.setText(info.b());
        // 设置图标
        if (com.bridetra.platform.single.i.d.a()) {

             ImageLoader loader =  com.bridetra.platform.single.util.f.a().b() ;

            if(loader!=null){
            	loader.displayImage(info.d(), holder.a);
            }

        }
        //设置描述
        try
        {
	        int downLoaderNum = info.n();
	        // For 120000 downloads tw is 12 and ty is 0, so the text shows 12 with the
	        // ten-thousand suffix. For 300000000, ty is 3 and the hundred-million suffix is used.
	        // The division truncates, so 19999 shows as 1.
	        int tw = downLoaderNum/10000;
	        int ty = tw/10000;
	        if(ty>0)
	            holder.c.setText(ty+"亿次下载");
	        else if(tw>0)
	            holder.c.setText(tw+"万次下载");
	        else if (info.n() >1000) {
	            holder.c.setText(info.n()+"次下载");
	        }else {
	            // A count of 1000 or less is replaced on screen by a value from i.h(), which is
	            // also passed to info.d.
	            int rand = com.bridetra.platform.single.util.i.h();
	            info.d(rand);
	            holder.c.setText(rand+"次下载");
	        }   
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

    class a{
        ImageView a;
        TextView b;
        TextView c;
    }
}
