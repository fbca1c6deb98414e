/*
 * Pages a fixed set of image views as a banner. Each page is tagged with a j record copied from
 * the item at the same index. A tap on a page is dispatched on the record's r() type. Type 2 opens
 * q() as a link. Type 3 checks the saved init info before opening a page or calling the manager.
 * Type 4 hands a callback to the shared g.b instance. Any other type goes straight to the manager
 * through a(j). The optional listener d is told after each dispatched tap.
 */
package com.bridetra.platform.single.a;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.bridetra.platform.single.item.j;
import com.bridetra.platform.single.l.m;
import com.bridetra.platform.single.util.i;

import java.util.List;

public class e extends PagerAdapter implements View.OnClickListener{

    /**
     * Pages and items are matched by index, so items needs at least as many entries as views,
     * since instantiateItem reads items.get(position) for every page.
     */
    private List<ImageView> views;
    private Context context;
    private List<com.bridetra.platform.single.item.d> items;
    private com.bridetra.platform.single.view.d d;

    public e(Context context,List<ImageView> views,List<com.bridetra.platform.single.item.d> items,com.bridetra.platform.single.view.d listener) {
        this.context = context;
        this.views = views;
        this.items = items;
        this.d = listener;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView view = views.get(position);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        ((ViewPager)container).addView(view);

        view.setTag(a(items,position));
        view.setOnClickListener(this);

        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so a plain identity check pairs
        // a view with its page.
        return view == object;
    }
    
    private j a(List<com.bridetra.platform.single.item.d> items,int position){
    	j resStruct = new j();
    	resStruct.a(items.get(position).e());
    	resStruct.b(items.get(position).d());
    	resStruct.e(items.get(position).f());
    	resStruct.d(items.get(position).c());
    	resStruct.f(items.get(position).g());
    	resStruct.c(items.get(position).b());
    	resStruct.j(items.get(position).i());
    	resStruct.b(items.get(position).h());
    	resStruct.k(items.get(position).j());
    	resStruct.g(items.get(position).k());
    	resStruct.c(items.get(position).l());
    	resStruct.m(items.get(position).m());
    	resStruct.d(items.get(position).n());
    	return resStruct;
    }
    
    private void a(j item){
        m mgr = m.a();
        // The item is handed to the manager, and mgr.a(context) is called, only when this first
        // check returns false.
        if (!mgr.a(context, item.b(), item.f(),
                item.g(), item.h(), item.i(),
                com.bridetra.platform.single.util.a.jN)) {
            mgr.a(null, item, false);
            mgr.a(context);
        }
    }

    @Override
    public void onClick(View v) {
        // Views whose tag is not a j record are ignored and do not reach the listener.
        if(v.getTag() instanceof j){
        	// When util.c.a(500L) returns true the tap returns at once, skipping both the dispatch
        	// and the d.a() call.
        	if(com.bridetra.platform.single.util.c.a(500L))return;
            j item = (j)v.getTag();
            switch (item.r()) {
            case 2:				
                if(item.q()!=null&&!"".equals(item.q())){
                    i.a(item.q(), context, "popularize_url");
                }
                break;
            case 3:				
            	// the init info is only available once initialization has finished
            	if(com.bridetra.platform.single.g.b.c().g()!=null){
            		com.bridetra.platform.single.item.e saveTgInfo = com.bridetra.platform.single.g.b.c().g();
                    // With saved info whose o() is 2, its s() link is opened; any other value
                    // sends the record to the manager just as the default case does. Without saved
                    // info a type 3 tap does nothing here.
                    if(saveTgInfo.o() == 2){
                        i.a(saveTgInfo.s(),
                            context, "su_three_pageurl");
                    }
                    else{
                        a(item);
                    }
            	}
               
                break;
            case 4:
            	com.bridetra.platform.single.g.b.c().a(new f(this));
				break;
            default:
                a(item);
                break;
            }
            // This runs after every branch of the switch, including type 2 with an empty link and
            // type 3 with no saved info.
            if(d!=null)d.a();
        }
    }
}
