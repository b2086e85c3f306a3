/*
 * Holds a configuration made of an ads list, several string lists, version numbers, a click limit
 * and a rate, each with a default set at declaration. Each Item pairs an ad place id and three int
 * settings with a list of Source entries, and each Source holds three strings. findAdItem scans
 * the ads list for the first Item whose place id equals the given position. Getters and setters
 * hand lists over by reference, so changes made through a returned list change this object.
 */
package free.vpn.unlimited.fast.core;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ServerGlobalConfig {
    /**
     * These codes are public constants; nothing in this class reads them.
     */
    public static final String AD_FORMAT_TYPE_INTERSTITIAL = "int";
    public static final String AD_FORMAT_TYPE_NATIVE = "adv_nav";
    public static final String AD_FORMAT_TYPE_OPEN = "open";
    public static final String AD_POSITION_ENTER = "enter";
    public static final String AD_POSITION_HOME = "home";
    public static final String AD_POSITION_START = "start";
    public static final String AD_SOURCE_ADMOB = "admob";
    /**
     * All fields have initializers, so an instance built by the implicit no-arg constructor starts
     * with empty lists, max_click at Integer.MAX_VALUE, success_rate at 0.2, both versions at 0
     * and full_click_able false.
     */
    private boolean full_click_able;
    private int min_version;
    private int suggest_version;
    private List<Item> ads = new ArrayList<>();
    private int max_click = Integer.MAX_VALUE;
    private List<String> gms_proxy = new ArrayList<>();
    private List<String> self_proxy = new ArrayList<>();
    private List<String> proxy_ads = new ArrayList<>();
    private List<String> test_urls = new ArrayList<>();
    private List<String> import_country = new ArrayList<>();
    private double success_rate = 0.2d;
    private List<String> block_tag = new ArrayList<>();

    /**
     * An Item with no values set has an empty place id, -1 for showTime, refreshTime and adStyle,
     * and an empty source list.
     */
    public static final class Item {
        private String adPlaceID = "";
        private int showTime = -1;
        private int refreshTime = -1;
        private int adStyle = -1;
        private List<Source> adSources = new ArrayList<>();

        public final String getAdPlaceID() {
            return this.adPlaceID;
        }

        public final List<Source> getAdSources() {
            return this.adSources;
        }

        public final int getAdStyle() {
            return this.adStyle;
        }

        public final int getRefreshTime() {
            return this.refreshTime;
        }

        public final int getShowTime() {
            return this.showTime;
        }

        public final void setAdPlaceID(String adPlaceID) {
            this.adPlaceID = adPlaceID;
        }

        public final void setAdSources(List<Source> adSources) {
            this.adSources = adSources;
        }

        public final void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public final void setRefreshTime(int refreshTime) {
            this.refreshTime = refreshTime;
        }

        public final void setShowTime(int showTime) {
            this.showTime = showTime;
        }
    }

    /**
     * Every field starts as an empty string, not null, unless a setter stores null.
     */
    public static final class Source {
        private String adSourceName = "";
        private String adFormatType = "";
        private String adPlaceID = "";

        public final String getAdFormatType() {
            return this.adFormatType;
        }

        public final String getAdPlaceID() {
            return this.adPlaceID;
        }

        public final String getAdSourceName() {
            return this.adSourceName;
        }

        public final void setAdFormatType(String adFormatType) {
            this.adFormatType = adFormatType;
        }

        public final void setAdPlaceID(String adPlaceID) {
            this.adPlaceID = adPlaceID;
        }

        public final void setAdSourceName(String adSourceName) {
            this.adSourceName = adSourceName;
        }
    }

    /**
     * Uses Objects.equals, so a null position matches only an Item whose place id is null and
     * never throws for it. The scan runs in list order and returns on the first match, so with
     * duplicate place ids the earlier Item wins. Example: with ads for home then start,
     * findAdItem("start") returns the second Item and findAdItem("enter") returns null. The ads
     * list itself must not be null, since the iterator is taken from it.
     */
    public final Item findAdItem(String position) {
        Iterator<Item> it = this.ads.iterator();
        while (true) {
            if (it.hasNext()) {
                Item next = it.next();
                if (Objects.equals(next.getAdPlaceID(), position)) {
                    return next;
                }
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the stored list itself, so adding to it changes what findAdItem searches.
     */
    public final List<Item> getAds() {
        return this.ads;
    }

    public final List<String> getBlock_tag() {
        return this.block_tag;
    }

    public final boolean getFull_click_able() {
        return this.full_click_able;
    }

    public final List<String> getGms_proxy() {
        return this.gms_proxy;
    }

    public final List<String> getImport_country() {
        return this.import_country;
    }

    public final int getMax_click() {
        return this.max_click;
    }

    public final int getMin_version() {
        return this.min_version;
    }

    public final List<String> getProxy_ads() {
        return this.proxy_ads;
    }

    public final List<String> getSelf_proxy() {
        return this.self_proxy;
    }

    public final double getSuccess_rate() {
        return this.success_rate;
    }

    public final int getSuggest_version() {
        return this.suggest_version;
    }

    public final List<String> getTest_urls() {
        return this.test_urls;
    }

    /**
     * Stores the given list without copying; a null list makes a later findAdItem call throw
     * NullPointerException.
     */
    public final void setAds(List<Item> ads) {
        this.ads = ads;
    }

    public final void setBlock_tag(List<String> block_tag) {
        this.block_tag = block_tag;
    }

    public final void setFull_click_able(boolean full_click_able) {
        this.full_click_able = full_click_able;
    }

    public final void setGms_proxy(List<String> gms_proxy) {
        this.gms_proxy = gms_proxy;
    }

    public final void setImport_country(List<String> import_country) {
        this.import_country = import_country;
    }

    public final void setMax_click(int max_click) {
        this.max_click = max_click;
    }

    public final void setMin_version(int min_version) {
        this.min_version = min_version;
    }

    public final void setProxy_ads(List<String> proxy_ads) {
        this.proxy_ads = proxy_ads;
    }

    public final void setSelf_proxy(List<String> self_proxy) {
        this.self_proxy = self_proxy;
    }

    public final void setSuccess_rate(double success_rate) {
        this.success_rate = success_rate;
    }

    public final void setSuggest_version(int suggest_version) {
        this.suggest_version = suggest_version;
    }

    public final void setTest_urls(List<String> test_urls) {
        this.test_urls = test_urls;
    }
}
