/*
 * Lets the user pick a city from a list supplied by the server and reports the choice back.
 * StartActivity parks the caller's callback in a static field and marks the intent; onCreate moves
 * the callback into the instance, and onAsyLayoutInit sets up the recycler view and requests the
 * list. The response rebuilds items and the side index. The adapter draws each item by its type,
 * and a tap on any city row or button goes through choose, which saves the name, calls the
 * callback and closes the screen.
 */
package com.lc.cardspace.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.CityListPost;
import com.lc.cardspace.recycler.item.CityItem;
import com.lc.cardspace.recycler.item.HotCityItem;
import com.lc.cardspace.recycler.item.Letter;
import com.lc.cardspace.recycler.item.LetterItem;
import com.lc.cardspace.utils.Utils;
import com.zcx.helper.adapter.Item;
import com.zcx.helper.http.AsyCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市: the located city and "全国", the hot cities, then every city under its initial, with
 * a side index of the initials. The chosen name is stored as the near city and handed to the
 * caller's {@link AddressCallBack}; "全国" means no city limit.
 */
public class CityChooseActivity extends BaseActivity {

    /** Receives the chosen city name. */
    public interface AddressCallBack {
        void onAddress(String address);
    }

    /**
     * These are the adapter's view types: a letter header, a single city row, and a block of city
     * buttons.
     */
    private static final int TYPE_LETTER = 0;
    private static final int TYPE_CITY = 1;
    private static final int TYPE_HOT = 2;

    /** Set by StartActivity for the screen it starts; taken over in onCreate. */
    private static AddressCallBack pendingCallBack;

    /**
     * This screen's callback, taken from pendingCallBack only when the screen was started through
     * StartActivity.
     */
    private AddressCallBack callBack;
    /**
     * The flat list the adapter reads, holding headers, city rows and button blocks in display
     * order; each response rebuilds it.
     */
    private final List<Item> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LinearLayout letterIndex;
    private CityAdapter cityAdapter;

    private CityListPost cityListPost = new CityListPost(new AsyCallBack<CityListPost.Info>() {
        @Override
        public void onSuccess(String toast, int type, CityListPost.Info info) throws Exception {
            // The list is rebuilt from scratch in this order. First comes a located block holding
            // the saved city, when there is one, plus 全国. Next comes the hot-city block, only when
            // the server sent hot cities. Last comes the server's lettered list, unchanged.
            items.clear();
            items.add(new LetterItem("当前定位"));
            HotCityItem located = new HotCityItem();
            if (!TextUtils.isEmpty(BaseApplication.BasePreferences.readCity())) {
                located.cityItems.add(new CityItem(BaseApplication.BasePreferences.readCity()));
            }
            located.cityItems.add(new CityItem("全国"));
            items.add(located);
            if (!info.hotCityItem.cityItems.isEmpty()) {
                items.add(new LetterItem("热门城市"));
                items.add(info.hotCityItem);
            }
            items.addAll(info.list);
            cityAdapter.notifyDataSetChanged();
            setLetters(info.letters);
        }
    });

    /** Opens the city list; the chosen name goes to {@code addressCallBack}. */
    public static void StartActivity(Context context, AddressCallBack addressCallBack) {
        pendingCallBack = addressCallBack;
        // The boolean extra marks a start through this method, so onCreate knows that
        // pendingCallBack belongs to this screen.
        Intent intent = new Intent(context, CityChooseActivity.class).putExtra("callback", true);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, such as the application.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("callback", false)) {
            callBack = pendingCallBack;
        }
        // The static field is cleared on every create, so a callback left over from one start
        // cannot reach a screen opened another way.
        pendingCallBack = null;
        setContentViewAsy(R.layout.activity_city_choose);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        setTitleName("选择城市");
        recyclerView = findViewById(R.id.city_rec);
        letterIndex = findViewById(R.id.city_letters);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerView.setAdapter(cityAdapter = new CityAdapter());
        // The list fills only when the response arrives; until then the adapter has no rows to
        // show.
        cityListPost.execute(context);
    }

    /** The side index: a tap on an initial scrolls its header to the top. */
    private void setLetters(List<Letter> letters) {
        // The old index views are removed first, so a second response does not duplicate the
        // initials.
        letterIndex.removeAllViews();
        for (final Letter letter : letters) {
            TextView view = new TextView(context);
            view.setText(letter.name);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(12);
            view.setTextColor(getResources().getColor(R.color.s66));
            view.setPadding(Utils.dp2px(context, 6), Utils.dp2px(context, 2), Utils.dp2px(context, 6), Utils.dp2px(context, 2));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Searches the current items for the header whose name equals the tapped
                    // initial. The first match is scrolled to offset 0; with no match, nothing
                    // moves.
                    for (int i = 0; i < items.size(); i++) {
                        Item item = items.get(i);
                        if (item instanceof LetterItem && letter.name.equals(((LetterItem) item).name)) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                            break;
                        }
                    }
                }
            });
            letterIndex.addView(view);
        }
    }

    private void choose(String city) {
        // The city is saved before the callback runs, so a caller that reads the preference sees
        // the new city. The screen closes even when there is no callback.
        BaseApplication.BasePreferences.saveNearCity(city);
        if (callBack != null) {
            callBack.onAddress(city);
        }
        finish();
    }

    /** Headers (LetterItem), cities (CityItem) and rows of city buttons (HotCityItem). */
    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Item item = items.get(position);
            // Any item that is neither a header nor a button block is laid out as a plain city
            // row.
            return item instanceof LetterItem ? TYPE_LETTER : item instanceof HotCityItem ? TYPE_HOT : TYPE_CITY;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int layout = viewType == TYPE_LETTER ? R.layout.item_city_letter
                    : viewType == TYPE_HOT ? R.layout.item_city_hot : R.layout.item_city;
            return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Item item = items.get(position);
            if (item instanceof LetterItem) {
                ((TextView) holder.itemView).setText(((LetterItem) item).name);
            } else if (item instanceof CityItem) {
                final String name = ((CityItem) item).name;
                ((TextView) holder.itemView).setText(name);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(name);
                    }
                });
            } else {
                bindButtons((LinearLayout) holder.itemView, ((HotCityItem) item).cityItems);
            }
        }

        /** Three buttons a line. */
        private void bindButtons(LinearLayout rows, List<CityItem> cities) {
            // The holder may be reused from another block, so its old rows are removed before new
            // ones are added.
            rows.removeAllViews();
            LinearLayout line = null;
            for (int i = 0; i < cities.size(); i++) {
                // A new horizontal line starts at indexes 0, 3, 6 and so on; for example, five
                // cities give a line of three and a line of two.
                if (i % 3 == 0) {
                    line = new LinearLayout(context);
                    line.setOrientation(LinearLayout.HORIZONTAL);
                    rows.addView(line);
                }
                final String name = cities.get(i).name;
                TextView button = (TextView) LayoutInflater.from(context).inflate(R.layout.item_city_button, line, false);
                button.setText(name);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        choose(name);
                    }
                });
                line.addView(button);
            }
            // Fillers keep the last line's buttons as wide as the others.
            while (line != null && line.getChildCount() < 3) {
                View filler = LayoutInflater.from(context).inflate(R.layout.item_city_button, line, false);
                // The filler is INVISIBLE rather than GONE so it still takes its share of the
                // width. Five cities get one filler on the second line and six get none. An empty
                // list leaves line null, so nothing is added.
                filler.setVisibility(View.INVISIBLE);
                line.addView(filler);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
