/*
 * Keeps two parallel lists, addresses and names, that the adapter reads at the same position, so
 * every change clears and refills both together. showLocated fills them from the stored location.
 * search() runs a platform Geocoder lookup on a new thread and hands the result back to the main
 * thread through handler, where searchCount decides whether that answer is still the latest.
 * onAsyLayoutInit must run first, because it sets area and creates addressAdapter and empty, which
 * both showLocated and the lookup answer use. onDestroy clears the handler so that queued answers
 * are dropped.
 */
package com.lc.cardspace.activity;

import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lc.cardspace.BaseApplication;
import com.lc.cardspace.R;
import com.lc.cardspace.entity.Address;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 详细地址: searches places by keyword within the area passed in "address" (the area chosen on
 * the address form) and lists them, the located position first. A tap posts an {@link Address}
 * with location_address, lat and lng, which the address form subscribes to, and closes.
 */
public class SearchAddressActivity extends BaseActivity {

    /**
     * This is the upper bound passed to getFromLocationName; the geocoder may return fewer places.
     */
    private static final int MAX_RESULTS = 20;

    /**
     * Read by the adapter position by position together with names; both lists change only on the
     * main thread.
     */
    private final List<Address> addresses = new ArrayList<>();
    /** The name shown above each address: the place's name, or "当前位置". */
    private final List<String> names = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecyclerView.Adapter<RecyclerView.ViewHolder> addressAdapter;
    private TextView empty;
    private String area;
    /** Counts searches, so the answer of an older one is dropped. */
    private int searchCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewAsy(R.layout.activity_search_address);
    }

    @Override
    public void onAsyLayoutInit(Bundle savedInstanceState) {
        // A missing "address" extra becomes "", so the query is then just the keyword.
        area = getIntent().getStringExtra("address");
        if (area == null) {
            area = "";
        }
        EditText keyword = findViewById(R.id.title_keyword);
        keyword.setHint("请输入小区、写字楼、街道");
        setRightName("搜索");
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        empty = findViewById(R.id.search_address_empty);
        RecyclerView recyclerView = findViewById(R.id.search_address_rec);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(addressAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_address, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Captured as final, so a tap posts the very Address bound to this row.
                final Address address = addresses.get(position);
                ((TextView) holder.itemView.findViewById(R.id.item_search_address_name)).setText(names.get(position));
                ((TextView) holder.itemView.findViewById(R.id.item_search_address_detail)).setText(address.location_address);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(address);
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return addresses.size();
            }
        });
        // The list starts on the located position rather than empty.
        showLocated();
    }

    @Override
    public void onRightClick(View view) {
        search();
    }

    /** Before any search: the position last located, when there is one. */
    private void showLocated() {
        // Both lists are cleared together to keep their positions paired.
        addresses.clear();
        names.clear();
        String located = BaseApplication.BasePreferences.readAddress();
        // With no stored address the list stays empty, and the empty hint still stays hidden
        // because nothing has been searched yet.
        if (!TextUtils.isEmpty(located)) {
            Address address = new Address();
            address.location_address = located;
            // A stored lat or lng that does not parse becomes 0 through parse().
            address.lat = parse(BaseApplication.BasePreferences.readLat());
            address.lng = parse(BaseApplication.BasePreferences.readLng());
            addresses.add(address);
            names.add("当前位置");
        }
        addressAdapter.notifyDataSetChanged();
        // The empty hint is meant only for a search that found nothing, so it is hidden here even
        // when the list is empty.
        empty.setVisibility(View.GONE);
    }

    /** Looks the keyword up within the area, off the main thread. */
    private void search() {
        final String word = getKeyword();
        if (TextUtils.isEmpty(word)) {
            // Raising the count makes any lookup still running drop its answer, so the located
            // position is not replaced afterwards.
            searchCount++;
            showLocated();
            return;
        }
        // This returns before searchCount changes, so a lookup that is already running can still
        // show its answer.
        if (!Geocoder.isPresent()) {
            ToastUtils.showShort("当前设备不支持地址搜索");
            return;
        }
        // Each lookup takes the next count. For example, two quick searches get 3 and 4; when 3
        // answers, searchCount is already 4, so that answer is dropped.
        final int count = ++searchCount;
        // Spaces are removed from the area before the keyword is appended; for example, area "A省
        // B市" with the word "C路" gives "A省B市C路".
        final String query = area.replace(" ", "") + word;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Results are gathered in local lists on the worker thread; the shared lists are
                // touched only in the runnable posted to the main thread.
                final List<Address> found = new ArrayList<>();
                final List<String> foundNames = new ArrayList<>();
                try {
                    // getFromLocationName blocks while it looks the name up, which is why it runs
                    // off the main thread.
                    List<android.location.Address> places = new Geocoder(context, Locale.CHINA).getFromLocationName(query, MAX_RESULTS);
                    if (places != null) {
                        for (android.location.Address place : places) {
                            found.add(toAddress(place, word));
                            // When a place has no feature name, its title falls back to the typed
                            // keyword.
                            foundNames.add(TextUtils.isEmpty(place.getFeatureName()) ? word : place.getFeatureName());
                        }
                    }
                } catch (Exception e) {
                    // A failed lookup shows as no result.
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // This drops an answer overtaken by a newer search, or one that arrives
                        // while the screen is finishing.
                        if (count != searchCount || isFinishing()) {
                            return;
                        }
                        addresses.clear();
                        addresses.addAll(found);
                        names.clear();
                        names.addAll(foundNames);
                        addressAdapter.notifyDataSetChanged();
                        // A lookup that failed or found nothing both reach this point with empty
                        // lists and show the empty hint.
                        empty.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    /** The place's full address line (else the keyword) and position. */
    private static Address toAddress(android.location.Address place, String word) {
        Address address = new Address();
        StringBuilder line = new StringBuilder();
        // getMaxAddressLineIndex is -1 when the place has no lines, so the loop is skipped and the
        // keyword is used. Lines are joined with no separator.
        for (int i = 0; i <= place.getMaxAddressLineIndex(); i++) {
            line.append(place.getAddressLine(i));
        }
        address.location_address = line.length() > 0 ? line.toString() : word;
        address.lat = place.getLatitude();
        address.lng = place.getLongitude();
        return address;
    }

    /**
     * Any value that is not a number, including null, gives 0 instead of throwing.
     */
    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops lookup answers that are already queued on the main thread.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
