/*
 * Lets the user pick an address level by level (province, city, area and optionally street) in a
 * bottom-anchored dialog with one list and one tab per level. One ProvineCityPost object is reused
 * for every level. Each load sets its type and parent_id, and onSuccess branches on info.type to
 * fill the matching adapter, show that list and restyle the tabs. Tapping an item stores it in
 * provinceItem, cityItem, areaItem or streetItem and requests the next level, using the item's id
 * as parent. When addressInfo is given, each loaded level preselects the saved name and requests
 * the next one, so the saved address is restored as a chain. The final pick is handed to the
 * static getAddress callback, when set, before dismissing.
 */
package com.lc.cardspace.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lc.cardspace.R;
import com.lc.cardspace.conn.ProvineCityPost;
import com.lc.cardspace.deleadapter.ExpressAddressAdapter;
import com.lc.cardspace.entity.Address;
import com.lc.cardspace.recycler.item.ExpressAddressItem;
import com.lc.cardspace.utils.ChangeUtils;
import com.lc.cardspace.view.MyRecyclerview;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.scale.ScaleScreenHelperFactory;
import com.zcx.helper.util.UtilAsyHandler;

import java.util.ArrayList;

public class FrightDialog extends BaseDialog {

    @BindView(R.id.good_fright_close)
    ImageView close;
    @BindView(R.id.good_fright_provincelist)
    MyRecyclerview provincelist;
    @BindView(R.id.good_fright_citylist)
    MyRecyclerview citylist;
    @BindView(R.id.good_fright_arealist)
    MyRecyclerview arealist;
    @BindView(R.id.good_fright_streetlist)
    MyRecyclerview streetlist;
    private ExpressAddressAdapter provinceAddressAdapter;
    private ExpressAddressAdapter cityAddressAdapter;
    private ExpressAddressAdapter areaAddressAdapter;
    private ExpressAddressAdapter streetAddressAdapter;
    @BindView(R.id.good_fright_address)
    TextView place;
    @BindView(R.id.good_fright_express_province)
    LinearLayout mGoodFrightExpressProvince;
    @BindView(R.id.good_fright_express_city)
    LinearLayout mGoodFrightExpressCity;
    @BindView(R.id.good_fright_express_area)
    LinearLayout mGoodFrightExpressArea;
    @BindView(R.id.good_fright_express_street)
    LinearLayout mGoodFrightExpressStreet;

    /**
     * Level currently loaded or shown: 1 province, 2 city, 3 area, 4 street. Every request assigns
     * it together with provineCityPost.type, and onClick compares against it so it does not
     * re-show the level already on screen.
     */
    public int type;
    /**
     * Shared by all four lists so item views can be reused between levels; the constructor caps
     * view type 0 at 10 recycled views.
     */
    public RecyclerView.RecycledViewPool viewPool;
    public boolean stopAtArea = false;//是否选到区就停止
    /**
     * Because one request object serves all levels, type and parent_id must be set before every
     * execute. The response handler picks the level from info.type, not from the current field
     * values.
     */
    private ProvineCityPost provineCityPost = new ProvineCityPost(new AsyCallBack<ProvineCityPost.Info>() {

        @Override
        public void onSuccess(String toast, int type, Object data, final ProvineCityPost.Info info) throws Exception {
            // Only code 0 is handled; any other response leaves the lists and tabs as they were.
            if (info.code == 0) {
                if (info.type == 1) {//省份
                    hideList();
                    provincelist.setVisibility(View.VISIBLE);
                    // With a name in data, the list is scanned to mark the matching entry and
                    // continue the restore chain. Without one, the list is simply shown for a
                    // manual choice.
                    if (data != null) {
                        new UtilAsyHandler() {
                            int index = 0;

                            @Override
                            protected Object doHandler() {
                                // Marks the entry whose name equals data and clears all others.
                                // For names [A, B, C] and data "B", B is chosen and index becomes
                                // 1. With no match, index stays 0 and nothing is marked.
                                String name = (String) data;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (name.equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object obj) {
                                provinceAddressAdapter.setList(info.list);
                                showTab1();
                                // The index returned by doHandler arrives here as obj and picks
                                // provinceItem, the scroll position and the tab text.
                                provinceItem = info.list.get((Integer) obj);
                                provincelist.scrollToPosition((Integer) obj);
                                ((TextView) mGoodFrightExpressProvince.getChildAt(0)).setText(provinceItem.name);
                                // Restore step: request the cities under the matched province,
                                // passing the saved city name so the city response preselects it.
                                if (addressInfo != null) {
                                    provineCityPost.type = FrightDialog.this.type = 2;
                                    provineCityPost.parent_id = info.list.get((Integer) obj).id;
                                    provineCityPost.execute(FrightDialog.this.getContext(), true, FrightDialog.this.type, addressInfo.city);
                                }
                            }
                        };
                    } else {
                        provinceAddressAdapter.setList(info.list);
                        showTab1();
                    }

                } else if (info.type == 2) {//城市
                    hideList();
                    // The same name matching as the province level, but it selects cityItem and
                    // continues with the areas.
                    if (data != null) {
                        new UtilAsyHandler() {
                            int index = 0;

                            @Override
                            protected Object doHandler() {
                                String name = (String) data;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (name.equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object obj) {
                                cityAddressAdapter.setList(info.list);
                                showTab2();
                                ((TextView) mGoodFrightExpressCity.getChildAt(0)).setText(addressInfo.city);
                                cityItem = info.list.get((Integer) obj);
                                citylist.scrollToPosition((Integer) obj);
                                // Continue the chain with the areas under the matched city and the
                                // saved area name.
                                if (addressInfo != null) {
                                    provineCityPost.type = FrightDialog.this.type = 3;
                                    provineCityPost.parent_id = info.list.get((Integer) obj).id;
                                    provineCityPost.execute(FrightDialog.this.getContext(), true, FrightDialog.this.type, addressInfo.area);
                                }
                            }
                        };
                    } else {
                        cityAddressAdapter.setList(info.list);
                        showTab2();
                    }
                    citylist.setVisibility(View.VISIBLE);

                } else if (info.type == 3) {//地区
                    hideList();
                    arealist.setVisibility(View.VISIBLE);
                    if (data != null) {
                        new UtilAsyHandler() {
                            int index = 0;

                            @Override
                            protected Object doHandler() {
                                String name = (String) data;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (name.equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object obj) {
                                areaAddressAdapter.setList(info.list);
                                showTab3();
                                ((TextView) mGoodFrightExpressArea.getChildAt(0)).setText(addressInfo.area);
                                // An empty area list leaves areaItem null instead of indexing into
                                // it.
                                areaItem = info.list.isEmpty() ? null : info.list.get((Integer) obj);
                                arealist.scrollToPosition((Integer) obj);
                                // With stopAtArea set, or with no areas, the chain stops at the
                                // area level and no street request is made.
                                if (!FrightDialog.this.stopAtArea && addressInfo != null && !info.list.isEmpty()) {
                                    provineCityPost.type = FrightDialog.this.type = 4;
                                    provineCityPost.parent_id = info.list.get((Integer) obj).id;
                                    provineCityPost.execute(FrightDialog.this.getContext(), true, FrightDialog.this.type, addressInfo.street);
                                }
                            }
                        };
                    } else {
                        areaAddressAdapter.setList(info.list);
                        showTab3();
                    }
                } else if (info.type == 4) {//街道
                    // The street level ends the restore chain. After preselecting, nothing further
                    // is requested, and the callback still waits for the user to tap a street.
                    hideList();
                    streetlist.setVisibility(View.VISIBLE);
                    if (data != null) {
                        new UtilAsyHandler() {
                            int index = 0;

                            @Override
                            protected Object doHandler() {
                                String name = (String) data;
                                for (int i = 0; i < info.list.size(); i++) {
                                    if (name.equals(info.list.get(i).name)) {
                                        info.list.get(i).isChoose = true;
                                        index = i;
                                    } else {
                                        info.list.get(i).isChoose = false;
                                    }
                                }
                                return index;
                            }

                            @Override
                            protected void doComplete(Object obj) {
                                streetAddressAdapter.setList(info.list);
                                showTab4();
                                streetlist.scrollToPosition((Integer) obj);
                                // streetItem stays null when the street list is empty.
                                streetItem = info.list.isEmpty() ? null : info.list.get((Integer) obj);
                                ((TextView) mGoodFrightExpressStreet.getChildAt(0)).setText(addressInfo.street);
                            }
                        };
                    } else {
                        streetAddressAdapter.setList(info.list);
                        showTab4();
                    }
                }
            }
        }

    });
    /**
     * Each is set when its level is picked or restored. Picking a higher level does not reset the
     * lower ones.
     */
    public ExpressAddressItem provinceItem;
    public ExpressAddressItem cityItem;
    public ExpressAddressItem areaItem;
    public ExpressAddressItem streetItem;
    /**
     * Saved address to restore; null starts with an empty selection from the province list.
     */
    public Address addressInfo;
    public String address;

    /**
     * Static, so each new FrightDialog replaces the callback for every instance. It receives the
     * four chosen items when the final level is picked.
     */
    public static GetAddress getAddress;


    public interface GetAddress {
        void getAddress(ExpressAddressItem provinceItem, ExpressAddressItem cityItem, ExpressAddressItem areaItem, ExpressAddressItem streetItem);
    }

    /**
     * The order matters here. bind must run after setContentView, and the four list setups need
     * both the bound views and viewPool. stopAtArea decides whether area or street is the final
     * level.
     */
    public FrightDialog(final Context context, Address addressInfo, GetAddress getAddress, boolean stopAtArea) {
        super(context);
        setContentView(R.layout.dialog_good_frite);
        this.stopAtArea = stopAtArea;
        FrightDialog.getAddress = getAddress;
        this.addressInfo = addressInfo;
        ButterKnife.bind(this);
        if (stopAtArea) {
            place.setText("请选择居住城市");
        }
        viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(0, 10);
        iniProvince(context);
        initCity(context);
        initArea(context);
        initStreet(context);
        // Both branches start at the province level with parent_id "0". Only the restore branch
        // passes the saved province name, which the province response then uses to preselect and
        // continue.
        if (addressInfo == null) {
            provineCityPost.type = type = 1;
            provineCityPost.parent_id = "0";
            provineCityPost.execute(context, true, type);
        } else {
            provineCityPost.type = type = 1;
            provineCityPost.parent_id = "0";
            provineCityPost.execute(context, true, type, addressInfo.province);
        }

    }

    /**
     * When stopAtArea is false, a street tap is the final pick. It records streetItem, shows its
     * name on the street tab, and hands all four items to getAddress before dismissing. With no
     * callback set, the dialog stays open.
     */
    private void initStreet(final Context context) {
        streetlist.setRecycledViewPool(viewPool);
        VirtualLayoutManager layoutManager7 = new VirtualLayoutManager(context);
        streetlist.setLayoutManager(layoutManager7);
        streetAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem addressItem) {
                if (addressItem.type == 4) {
                    streetItem = addressItem;
                    ((TextView) mGoodFrightExpressStreet.getChildAt(0)).setText(addressItem.name);
                    if (getAddress != null) {
                        getAddress.getAddress(provinceItem,cityItem,areaItem,streetItem);
                        dismiss();
                    }
                }
            }
        });
        streetlist.setAdapter(streetAddressAdapter);
    }

    /**
     * With stopAtArea, picking an area finishes at once, passing streetItem as it currently
     * stands. Otherwise the street tab text goes back to the prompt and the streets under the
     * area's id are requested.
     */
    private void initArea(final Context context) {
        arealist.setRecycledViewPool(viewPool);
        VirtualLayoutManager layoutManager6 = new VirtualLayoutManager(context);
        arealist.setLayoutManager(layoutManager6);
        areaAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem addressItem) {
                if (addressItem.type == 3) {
                    areaItem = addressItem;
                    ((TextView) mGoodFrightExpressArea.getChildAt(0)).setText(addressItem.name);
                    // With stopAtArea set the area is the final level and the street list is
                    // never loaded.
                    if (stopAtArea) {
                        if (getAddress != null) {
                            getAddress.getAddress(provinceItem,cityItem,areaItem,streetItem);
                            dismiss();
                        }
                    } else {
                        ((TextView) mGoodFrightExpressStreet.getChildAt(0)).setText("请选择");
                        provineCityPost.type = type = 4;
                        provineCityPost.parent_id = addressItem.id;
                        provineCityPost.execute(context, true, type);
                    }
                }
            }
        });
        arealist.setAdapter(areaAddressAdapter);
    }

    /**
     * Picking a city records it, puts the prompt back on the area tab, and requests the areas
     * whose parent is the city's id.
     */
    private void initCity(final Context context) {
        citylist.setRecycledViewPool(viewPool);
        VirtualLayoutManager layoutManager5 = new VirtualLayoutManager(context);
        citylist.setLayoutManager(layoutManager5);
        cityAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem addressItem) {
                if (addressItem.type == 2) {
                    cityItem = addressItem;
                    ((TextView) mGoodFrightExpressCity.getChildAt(0)).setText(addressItem.name);
                    ((TextView) mGoodFrightExpressArea.getChildAt(0)).setText("请选择");
                    provineCityPost.type = type = 3;
                    provineCityPost.parent_id = addressItem.id;
                    provineCityPost.execute(context, true, type);
                }
            }
        });
        citylist.setAdapter(cityAddressAdapter);
    }

    /**
     * Picking a province records it, puts the prompt back on the city tab, shows the province
     * name, and requests its cities.
     */
    private void iniProvince(final Context context) {
        provincelist.setRecycledViewPool(viewPool);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        provincelist.setLayoutManager(layoutManager);
        provinceAddressAdapter = new ExpressAddressAdapter(context, new ArrayList<ExpressAddressItem>(), new ExpressAddressAdapter.AddressItemClick() {
            @Override
            public void onItemClick(ExpressAddressItem addressItem) {
                if (addressItem.type == 1) {
                    provinceItem = addressItem;
                    ((TextView) mGoodFrightExpressCity.getChildAt(0)).setText("请选择");
                    ((TextView) mGoodFrightExpressProvince.getChildAt(0)).setText(addressItem.name);
                    provineCityPost.type = type = 2;
                    provineCityPost.parent_id = addressItem.id;
                    provineCityPost.execute(context, true, type);
                }
            }
        });
        provincelist.setAdapter(provinceAddressAdapter);
    }


    /**
     * Anchors the dialog window to the bottom of the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    /**
     * Tab taps only switch back to a level's list that was already loaded; no new request is sent.
     * The street tab does nothing, and a tap on the level already held in type is ignored.
     */
    @OnClick({R.id.good_fright_close, R.id.good_fright_express_province, R.id.good_fright_express_city, R.id.good_fright_express_area, R.id.good_fright_express_street})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.good_fright_close:
                dismiss();

                break;
            case R.id.good_fright_express_street:

                break;
            case R.id.good_fright_express_area:
                if (type != 3) {
                    setType(type = 3);
                }

                break;
            case R.id.good_fright_express_city:
                if (type != 2) {
                    setType(type = 2);
                }

                break;
            case R.id.good_fright_express_province:
                if (type != 1) {
                    setType(type = 1);
                }

                break;
        }
    }


    /**
     * The parameter shadows the field, so callers assign the field first. Only the requested
     * level's list is shown, and the tabs are restyled only if that level already has a picked
     * item; otherwise they keep their current look.
     */
    private void setType(int type) {
        hideList();
        switch (type) {
            case 1:
                provincelist.setVisibility(View.VISIBLE);
                if (provinceItem != null) {
                    showTab1();
                }
                break;
            case 2:
                citylist.setVisibility(View.VISIBLE);
                if (cityItem != null) {
                    showTab2();
                }
                break;
            case 3:
                arealist.setVisibility(View.VISIBLE);
                if (areaItem != null) {
                    showTab3();
                }
                break;
            case 4:
                streetlist.setVisibility(View.VISIBLE);
                if (streetItem != null) {
                    showTab4();
                }
                break;

        }
    }


    /**
     * Each showTabN makes tabs 1 through N visible, hides the deeper ones, highlights tab N and
     * dims the tabs before it.
     */
    private void showTab4() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        mGoodFrightExpressStreet.setVisibility(View.VISIBLE);

        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, false);
        setTab(mGoodFrightExpressArea, false);
        setTab(mGoodFrightExpressStreet, true);
    }

    private void showTab3() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.VISIBLE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);

        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, false);
        setTab(mGoodFrightExpressArea, true);
    }

    private void showTab2() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.VISIBLE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince, false);
        setTab(mGoodFrightExpressCity, true);
    }

    /**
     * Expects each tab layout to hold the title at child 0 and the underline at child 1. Selected
     * tabs get color e7 on both and then ChangeUtils styling; unselected tabs get s20 text on a
     * white line.
     */
    private void setTab(ViewGroup layout, boolean selected) {
        try {
            TextView title = (TextView) layout.getChildAt(0);
            View line = layout.getChildAt(1);
            // The title is measured unconstrained, but the underline width is taken from
            // Paint.measureText. For example, a text measuring 42.6 px rounds to a 43 px line,
            // with a scaled height of 4.
            int spec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            title.measure(spec, spec);
            int textWidth = Math.round(title.getPaint().measureText(title.getText().toString()));
            line.setLayoutParams(new  LinearLayout.LayoutParams(textWidth, ScaleScreenHelperFactory.getInstance().getWidthHeight(4)));
            if (selected) {
                title.setTextColor(getContext().getResources().getColor(R.color.e7));
                line.setBackgroundColor(getContext().getResources().getColor(R.color.e7));
                ChangeUtils.setTextColor(title);
                ChangeUtils.setViewBackground(line);
            } else {
                title.setTextColor(getContext().getResources().getColor(R.color.s20));
                line.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
        }
    }


    /**
     * Called before any list is shown, so only one level's list is visible at a time.
     */
    public void hideList() {
        streetlist.setVisibility(View.GONE);
        arealist.setVisibility(View.GONE);
        citylist.setVisibility(View.GONE);
        provincelist.setVisibility(View.GONE);
    }

    /**
     * Shows only the province tab and highlights it. The hidden city tab gets its prompt text
     * back, ready for when a province is picked.
     */
    private void showTab1() {
        mGoodFrightExpressProvince.setVisibility(View.VISIBLE);
        mGoodFrightExpressCity.setVisibility(View.GONE);
        mGoodFrightExpressArea.setVisibility(View.GONE);
        mGoodFrightExpressStreet.setVisibility(View.GONE);
        setTab(mGoodFrightExpressProvince, true);
        ((TextView) mGoodFrightExpressCity.getChildAt(0)).setText("请选择");
        setTab(mGoodFrightExpressCity, true);
    }
}
