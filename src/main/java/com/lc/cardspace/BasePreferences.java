/*
 * Stores app settings and user state as typed key/value pairs in an AppPreferences store named
 * "distribution", with a save and a read method per key. Missing keys fall back to fixed defaults:
 * mostly "", but "0" for latitude, longitude and msg, true for sound and vibrate, false for other
 * flags and 0 for integers. saveRecommendId and saveDistributionId share the DISTRIBUTION_ID key,
 * so the later write wins. readUUID creates and stores an ID on first use. The nearby history is a
 * comma-joined string kept newest first, with a cap the caller gives.
 */
package com.lc.cardspace;

import com.zcx.helper.app.AppApplication;
import com.zcx.helper.app.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class BasePreferences extends AppPreferences {
    public BasePreferences(AppApplication application) {
        // The store name is fixed, so every instance reads and writes the same keys.
        super("distribution");
    }

    public void saveMemberId(String MemberId) {
        putString("member_id", MemberId);
    }

    public String readMemberId() {
        return getString("member_id", "");
    }

    public void saveIsGuide(boolean isGuide) {
        putBoolean("isGuide", isGuide);
    }

    public boolean readIsGuide() {
        return getBoolean("isGuide", false);
    }

    public void saveAvatar(String Avatar) {
        putString("avatar", Avatar);
    }

    public String readAvatar() {
        return getString("avatar", "");
    }

    public void saveNickname(String Nickname) {
        putString("nickname", Nickname);
    }

    public String readNickname() {
        return getString("nickname", "");
    }

    public void saveYHJMoney(String yhjMoney) {
        putString("yhjMoney", yhjMoney);
    }

    public String readYHJMoney() {
        return getString("yhjMoney", "");
    }

    public void saveCardMoney(int cardMoney) {
        putInt("cardMoney", cardMoney);
    }

    public int readCardMoney() {
        return getInt("cardMoney", 0);
    }

    public void saveUid(String Uid) {
        putString("uid", Uid);
    }

    public String readUid() {
        return getString("uid", "");
    }

    public void saveMessageWarn(boolean messageWarn) {
        putBoolean("messagewarn", messageWarn);
    }

    public boolean readMessageWarn() {
        return getBoolean("messagewarn", false);
    }

    public void saveSound(boolean messageWarn) {
        putBoolean("Sound", messageWarn);
    }

    public boolean readSound() {
        // Defaults to true, like readVibrate, so sound counts as on until saved as false.
        return getBoolean("Sound", true);
    }

    public void saveVibrate(boolean messageWarn) {
        putBoolean("vibrate", messageWarn);
    }

    public boolean readVibrate() {
        return getBoolean("vibrate", true);
    }

    public void saveLat(String Lat) {
        putString("lat", Lat);
    }

    public String readLat() {
        // Defaults to the string "0", not "", so a caller parsing it gets zero before any location
        // fix is saved.
        return getString("lat", "0");
    }

    public void saveLng(String Lng) {
        putString("lng", Lng);
    }

    public String readLng() {
        return getString("lng", "0");
    }

    public void saveCity(String city) {
        putString("city", city);
    }

    public String readCity() {
        return getString("city", "");
    }

    public void saveMsg(String Msg) {
        putString("msg", Msg);
    }

    public String readMsg() {
        return getString("msg", "0");
    }

    public void saveProvince(String province) {
        putString("province", province);
    }

    public String readProvince() {
        return getString("province", "");
    }

    public void saveCountry(String country) {
        putString("country", country);
    }

    public String readCountry() {
        return getString("country", "");
    }

    public void saveStreet(String street) {
        putString("street", street);
    }

    public String readStreet() {
        return getString("street", "");
    }


    public void saveAddress(String address) {
        putString("address", address);
    }

    public String readAddress() {
        return getString("address", "");
    }

    public void saveToken(String token) {
        putString("TOKEN", token);
    }

    /**
     * Returns "" when no token is saved; BaseApplication treats that empty value as not logged in.
     */
    public String getToken() {
        return getString("TOKEN", "");
    }

    public void saveMainTextColor(String mainTextColor) {
        putString("COLOR", mainTextColor);
    }
    public String getMainTextColorString() {
        return getString("COLOR", "");
    }

    public void saveJianbianColor(String jianbian) {
        putString("jianbian", jianbian);
    }

    public String getJianbianColorString() {

        return getString("jianbian", "");
    }

    public void saveImageColor(String imageColor) {
        putString("IMAGECOLOR", imageColor);
    }

    public String getImageColor() {
        return getString("IMAGECOLOR", "");
    }

    public void savePhone(String phone) {
        putString("PHONE", phone);
    }

    public String getPhone() {
        return getString("PHONE", "");
    }

    public String readUUID(){
        // The first call generates a random UUID and saves it, so later calls return the same
        // value. A stored "" is treated as absent and replaced.
        String uuid = getString("UUID", "");
        if(uuid.equals("")){
            uuid = UUID.randomUUID().toString();
            putString("UUID", uuid);
        }
        return  uuid;
    }

    public void saveNearCity(String city) {
        putString("nearcity", city);
    }

    public String getNearCity() {
        return getString("nearcity", "");
    }

    //保存样式参数
    public void saveParamter(String content) {
        putString("PARAMTER", content);
    }

    public String getParamter() {
        return getString("PARAMTER", "");
    }

    //保存副色号
    public void saveSecondColor(String color) {
        putString("DEPUTY_HEX", color);
    }

    public String getSecondColor() {
        return getString("DEPUTY_HEX", "");
    }

    //主色号红
    public void saveRed(int red) {
        putInt("RED", red);
    }

    public int getRed() {
        return getInt("RED", 0);
    }

    //主色号绿
    public void saveGreen(int green) {
        putInt("GREEN", green);
    }

    public int getGreen() {
        return getInt("GREEN", 0);
    }

    //主色号蓝
    public void saveBlue(int blue) {
        putInt("BLUE", blue);
    }

    public int getBlue() {
        return getInt("BLUE", 0);
    }

    //保存用户推荐id
    public void saveRecommendId(String id) {
        // Writes the same DISTRIBUTION_ID key as saveDistributionId, so either call replaces the
        // other's value.
        putString("DISTRIBUTION_ID", id);
    }

    //判断是否是经销商
    public String getDistributionId() {
        // Returns "" when unset. BaseApplication treats only "0" as not bound, so "" counts as
        // bound there.
        return getString("DISTRIBUTION_ID", "");
    }

    //保存用户经销商id
    public void saveDistributionId(String id) {
        putString("DISTRIBUTION_ID", id);
    }

    //保存用户上级id
    public void saveSuperiorId(String id) {
        putString("SUPERIOR_ID", id);
    }

    //获取用户上级id
    public String getSuperiorId() {
        return getString("SUPERIOR_ID", "");
    }

    //保存是否是经销商
    public void saveIsDistribution(boolean isDistribution) {
        putBoolean("IS_MY_DISTRIBUTION", isDistribution);
    }

    //判断是否是经销商
    public boolean getIsDistribution() {
        return getBoolean("IS_MY_DISTRIBUTION", false);
    }

    //保存是否已绑定分销
    public void saveIsBindDistribution(boolean isDistribution) {
        // BaseApplication sets this false when a clipboard payload arrives without a login, and
        // true after a successful bind call.
        putBoolean("IS_BIND_DISTRIBUTION", isDistribution);
    }

    //判断是否已绑定分销
    public boolean getIsBindDistribution() {
        return getBoolean("IS_BIND_DISTRIBUTION", false);
    }

    public void saveDistrict(String city) {
        putString("DISTRICT", city);
    }

    public String readDistrict() {
        return getString("DISTRICT", "");
    }

    public void saveInState(String city) {
        putString("in_state", city);
    }

    public String readInState() {
        return getString("in_state", "");
    }

    //保存是否是冷启动
    public void saveIsLatent(boolean isLatent) {
        // BaseApplication writes true at the end of each onCreate.
        putBoolean("IS_LATENT", isLatent);
    }

    public boolean getIsLatent() {
        return getBoolean("IS_LATENT", false);
    }

    //保存联系电话
    public void saveContact(String contact) {
        putString("contact", contact);
    }

    public String readContact() {
        return getString("contact", "");
    }

    public void saveIntegral(String integral) {
        putString("integral", integral);
    }

    public String getIntegral() {
        return getString("integral", "");
    }

    //保存客服电话
    public void saveService(String contact) {
        putString("service", contact);
    }

    public String getService() {
        return getString("service", "");
    }

    public void saveIsAgreement(boolean integral) {
        putBoolean("isAgreement", integral);
    }

    public boolean readIsAgreement() {
        return getBoolean("isAgreement", false);
    }

    /**
     * Moves cityName to the front, or inserts it there, then drops the oldest entry if the list
     * exceeds scale. With scale 3 and stored "a,b,c", adding "b" gives [b,a,c]. Adding "d" then
     * gives [d,b,a,c], trimmed to [d,b,a]. Only one entry is dropped per call.
     */
    public void putNearbyShopHistory(String cityName,int scale){
        // Null or blank names return early, leaving storage untouched.
        if (cityName==null) return;
        cityName = cityName.trim();
        if(cityName.equals("")) return;
        List<String> searchs = getNearbyHistory();
        if(searchs.contains(cityName)){
            searchs.remove(cityName);
        }
        searchs.add(0, cityName);
        if(searchs.size() > scale){
            searchs.remove(searchs.size()-1);
        }
        // List.toString gives "[d, b, a]"; removing spaces and brackets turns it into "d,b,a".
        putString("nearby_history", searchs.toString().replace(" ","").replace("[","").replace("]",""));
    }

    /**
     * Splits the stored string on commas into a new ArrayList and returns an empty list for "".
     * The copy matters because Arrays.asList alone is fixed-size, and putNearbyShopHistory adds to
     * and removes from the result.
     */
    public List<String> getNearbyHistory(){
        List<String> searchs = new ArrayList<>();
        try {
            String str = getString("nearby_history", "");
            if(str.equals("")){
                searchs = new ArrayList<>();
            }else{
                searchs.addAll(Arrays.<String>asList(str.split(",")));
            }
        }catch (Exception e){
            searchs = new ArrayList<>();
        }
        return searchs;
    }

    public void clearNearbyHistory(){
        // Writes a null string set under the same key the history methods read as a string.
        putStringSet("nearby_history",(Set<String>) null);
    }
}
