// Stands in for the mall API (api.mall.example / mall-api.example) served by ClubServer
package com.galletec.club.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.galletec.club.server.ClubServer.dbl;
import static com.galletec.club.server.ClubServer.now;
import static com.galletec.club.server.ClubServer.num;
import static com.galletec.club.server.ClubServer.objects;
import static com.galletec.club.server.ClubServer.str;
import static com.galletec.club.server.ClubServer.strings;

/**
 * Mall endpoints in the envelope {code "K-000000", message, context}; the user comes from
 * "Authorization: Bearer mallToken".
 */
public class MallApi {
    static final String OK = "K-000000", NEED_LOGIN = "K-000015", NO_GOODS = "K-030001", NO_STOCK = "K-050116",
            OFF_SHELF = "K-050117", COUPON_GONE = "K-080104", COUPON_TAKEN = "K-080105", NO_ACTIVITY = "K-170001";

    private final ClubServer server;
    private final JsonObject data;
    private final Map<String, Map<String, Integer>> carts = new HashMap<>();
    private final Map<String, Set<String>> follows = new HashMap<>();
    private final Map<String, Set<String>> coupons = new HashMap<>();
    private final Map<String, Set<String>> appointments = new HashMap<>();
    private final List<JsonObject> purchases = new ArrayList<>();

    MallApi(ClubServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    // ---- hooks for tests ----

    /** Cart of the user: skuId -> count. */
    public Map<String, Integer> cart(String phone) {
        synchronized (server) {
            JsonObject u = server.userByPhone(phone);
            return new LinkedHashMap<>(cartOf(u == null ? "" : str(u, "id")));
        }
    }

    /** Live sku record (stock, price, addedFlag...). */
    public JsonObject sku(String skuId) {
        synchronized (server) {
            JsonObject[] gs = find(skuId);
            return gs == null ? null : gs[1];
        }
    }

    /** Live coupon record (stock, fetched). */
    public JsonObject coupon(String couponId) {
        synchronized (server) {
            for (JsonObject c : objects(data.getAsJsonArray("coupons"))) if (str(c, "couponId").equals(couponId)) return c;
            return null;
        }
    }

    /** Immediate-buy requests that passed the stock check. */
    public List<JsonObject> purchases() {
        synchronized (server) {
            return new ArrayList<>(purchases);
        }
    }

    // ---- routing ----

    ClubServer.Reply handle(ClubServer.Req r) {
        String p = r.path;
        JsonObject u = server.mallUser(r);
        String uid = u == null ? null : str(u, "id");
        if (p.equals("/distribute/check/loginIsDistributor")) return ok(new JsonPrimitive(u != null && u.get("distributor").getAsBoolean()));
        if (p.equals("/preset_search_terms/list")) return presetTerms();
        if (p.equals("/goods/spusIgnorePointGoods")) return search(r.obj());
        if (p.equals("/goods/detailByArea")) return detail(r.obj(), uid);
        if (p.equals("/site/countGoods")) return ok(new JsonPrimitive(uid == null ? 0 : cartOf(uid).size()));
        if (p.matches("/appointmentsale/[^/]+/isSubscriptionFlag")) {
            return ok(new JsonPrimitive(uid != null && setOf(appointments, uid).contains(p.split("/")[2])));
        }
        if (p.matches("/flashsalebase/[^/]+/isInProgress")) return flashSale(p.split("/")[2]);
        if (p.startsWith("/gift/")) return gift(p.substring(6));
        if (p.equals("/goods/goodsFollows")) return followState(r.obj(), uid);
        if (p.equals("/coupon-info/goods-list")) return couponList(strings(r.json()), uid);
        if (p.startsWith("/goods/findPointsGoodsBySkuId/")) return goodsText(p.substring(p.lastIndexOf('/') + 1), "pointsGoodsId");
        if (p.startsWith("/goods/goodsDetailProper/")) {
            JsonObject[] gs = find(p.substring(p.lastIndexOf('/') + 1));
            if (gs == null) return fail(NO_GOODS, "商品不存在");
            JsonObject o = new JsonObject();
            o.add("goodsDetail", gs[0].get("detail"));
            return ok(o);
        }
        if (p.equals("/store/storeInfoBySkuId")) return storeInfo(str(r.obj(), "skuId"));
        if (p.startsWith("/goodsDetailEvaluate/top3EvaluateAndPraiseBySkuId/")) return evaluations(p.substring(p.lastIndexOf('/') + 1));
        if (uid == null) {
            boolean known = p.equals("/site/batchAdd") || p.equals("/goods/goodsFollow") || p.equals("/coupon-code/fetch-coupon")
                    || p.equals("/flashsale/rushToBuyFlashSaleGoods") || p.equals("/trade/checkGoods") || p.equals("/trade/immediate-buy")
                    || p.equals("/customer/addressList") || p.equals("/appointmentsale/rushToAppointmentGoods");
            if (known) return fail(NEED_LOGIN, "请登录");
        }
        switch (p) {
            case "/site/batchAdd": return batchAdd(r.obj(), uid);
            case "/goods/goodsFollow": return follow(r, uid);
            case "/coupon-code/fetch-coupon": return fetchCoupon(r.obj(), uid);
            case "/flashsale/rushToBuyFlashSaleGoods": return rushFlashSale(r.obj());
            case "/trade/checkGoods": return checkGoods(r.obj(), uid, false);
            case "/trade/immediate-buy": return checkGoods(r.obj(), uid, true);
            case "/customer/addressList": return addresses(u);
            case "/appointmentsale/rushToAppointmentGoods": {
                String sku = str(r.obj(), "skuId");
                if (find(sku) == null) return fail(NO_GOODS, "商品不存在");
                setOf(appointments, uid).add(sku);
                return ok(JsonNull.INSTANCE);
            }
            default:
        }
        ClubServer.Reply rep = fail("K-000404", "接口不存在: " + p);
        rep.status = 404;
        return rep;
    }

    // ---- goods ----

    private ClubServer.Reply presetTerms() {
        JsonArray list = new JsonArray();
        int id = 0;
        for (String t : strings(data.get("presetSearchTerms"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", ++id);
            o.addProperty("presetSearchKeyword", t);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("presetSearchTermsVO", list);
        return ok(o);
    }

    private ClubServer.Reply search(JsonObject b) {
        String kw = lower(str(b, "keywords")), cate = str(b, "cateId"), type = str(b, "typeId");
        List<String> brands = strings(b.get("brandIds")), labels = strings(b.get("labelIds"));
        String min = str(b, "minMarketPrice"), max = str(b, "maxMarketPrice"), company = str(b, "companyType");
        boolean points = "true".equals(str(b, "pointsUsageFlag"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject g : objects(data.getAsJsonArray("products"))) {
            if (lowPrice(g) < 0) continue;
            if (!kw.isEmpty() && !lower(str(g, "goodsName")).contains(kw) && !lower(str(g, "goodsSubtitle")).contains(kw)
                    && !lower(brandName(str(g, "brandId"))).contains(kw)) continue;
            if (!empty(cate) && !inCategory(str(g, "cateId"), cate)) continue;
            if (!empty(type) && !type.equals(str(g, "typeId"))) continue;
            if (!brands.isEmpty() && !brands.contains(str(g, "brandId"))) continue;
            if (!labels.isEmpty() && strings(g.get("labelIds")).stream().noneMatch(labels::contains)) continue;
            if (!empty(company) && !company.equals(str(store(str(g, "storeId")), "companyType"))) continue;
            if (points && !"true".equals(str(g, "pointsUsageFlag"))) continue;
            if (!empty(min) && lowPrice(g) < Double.parseDouble(min) || !empty(max) && lowPrice(g) > Double.parseDouble(max)) continue;
            hits.add(g);
        }
        Comparator<JsonObject> order = sortOrder(b.has("sortFlag") && !b.get("sortFlag").isJsonNull() ? b.get("sortFlag").getAsInt() : -1);
        if (order != null) hits.sort(order);
        int page = Math.max(0, num(b, "pageNum")), size = b.has("pageSize") ? Math.max(1, num(b, "pageSize")) : 10;
        JsonArray content = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) content.add(contentBean(hits.get(i)));
        JsonObject es = new JsonObject();
        es.add("content", content);
        es.addProperty("totalPages", (hits.size() + size - 1) / size);
        es.addProperty("totalElements", hits.size());
        es.addProperty("number", page);
        es.addProperty("size", size);
        es.addProperty("empty", content.size() == 0);
        Set<String> brandIds = new LinkedHashSet<>(), labelIds = new LinkedHashSet<>();
        for (JsonObject g : hits) {
            brandIds.add(str(g, "brandId"));
            labelIds.addAll(strings(g.get("labelIds")));
        }
        JsonObject o = new JsonObject();
        o.add("esGoods", es);
        o.add("brands", pick("brands", "brandId", brandIds));
        o.add("goodsLabelVOList", pick("labels", "goodsLabelId", labelIds));
        return ok(o);
    }

    private Comparator<JsonObject> sortOrder(int flag) {
        switch (flag) {
            case 1: return (a, b) -> str(b, "createTime").compareTo(str(a, "createTime"));
            case 2: return Comparator.comparingDouble(this::lowPrice);
            case 3: return (a, b) -> Double.compare(lowPrice(b), lowPrice(a));
            case 4: return (a, b) -> Integer.compare(sales(b), sales(a));
            case 5: return (a, b) -> Integer.compare(evaluationsOf(str(b, "goodsId"), 0), evaluationsOf(str(a, "goodsId"), 0));
            case 6: return (a, b) -> Integer.compare(evaluationsOf(str(b, "goodsId"), 4), evaluationsOf(str(a, "goodsId"), 4));
            case 7: return (a, b) -> Integer.compare(collects(b), collects(a));
            default: return null;
        }
    }

    private ClubServer.Reply detail(JsonObject b, String uid) {
        JsonObject[] gs = find(str(b, "skuId"));
        if (gs == null) return fail(NO_GOODS, "商品不存在");
        JsonObject g = gs[0];
        JsonObject goods = new JsonObject();
        for (String k : new String[]{"goodsId", "goodsName", "goodsSubtitle", "goodsImg", "goodsUnit", "typeId", "brandId", "cateId", "storeId", "returnLimitDays"}) {
            goods.add(k, g.get(k));
        }
        goods.addProperty("supportReturn", num(g, "returnLimitDays") > 0 ? 1 : 0);
        JsonArray infos = new JsonArray(), specs = new JsonArray(), details = new JsonArray(), images = new JsonArray();
        for (JsonObject s : objects(g.getAsJsonArray("skus"))) infos.add(goodsInfo(g, s));
        for (JsonObject sp : objects(g.getAsJsonArray("specs"))) {
            JsonObject o = new JsonObject();
            o.add("specId", sp.get("specId"));
            o.add("specName", sp.get("specName"));
            JsonArray ids = new JsonArray();
            for (JsonObject d : objects(sp.getAsJsonArray("details"))) {
                ids.add(d.get("specDetailId"));
                JsonObject dd = d.deepCopy();
                dd.add("specId", sp.get("specId"));
                details.add(dd);
            }
            o.add("specDetailIds", ids);
            specs.add(o);
        }
        for (String img : strings(g.get("images"))) {
            JsonObject o = new JsonObject();
            o.addProperty("artworkUrl", img);
            images.add(o);
        }
        List<String> provinces = strings(g.get("saleProvinceIds"));
        String province = str(b, "provinceId");
        JsonObject o = new JsonObject();
        o.add("goods", goods);
        o.add("goodsInfos", infos);
        o.add("goodsSpecs", specs);
        o.add("goodsSpecDetails", details);
        o.add("images", images);
        o.add("brands", pick("brands", "brandId", java.util.Collections.singleton(str(g, "brandId"))));
        o.add("goodsLabelVOList", pick("labels", "goodsLabelId", new LinkedHashSet<>(strings(g.get("labelIds")))));
        o.add("bookingSaleVOList", new JsonArray());
        o.add("appointmentSaleVOList", new JsonArray());
        o.addProperty("goodsRegionalSalesRestriction", !provinces.isEmpty() && !empty(province) && !provinces.contains(province));
        return ok(o);
    }

    private JsonObject contentBean(JsonObject g) {
        JsonObject o = new JsonObject();
        JsonArray infos = new JsonArray(), labels = new JsonArray();
        int stock = 0, sales = 0;
        for (JsonObject s : objects(g.getAsJsonArray("skus"))) {
            infos.add(goodsInfo(g, s));
            if (num(s, "addedFlag") == 1) stock += num(s, "stock");
            sales += num(s, "salesNum");
        }
        for (JsonElement l : pick("labels", "goodsLabelId", new LinkedHashSet<>(strings(g.get("labelIds"))))) {
            JsonObject lb = new JsonObject();
            lb.add("labelName", l.getAsJsonObject().get("labelName"));
            labels.add(lb);
        }
        o.add("id", g.get("goodsId"));
        o.add("goodsInfos", infos);
        o.add("goodsLabelList", labels);
        o.add("lowGoodsName", g.get("goodsName"));
        o.add("storeId", g.get("storeId"));
        o.add("typeId", g.get("typeId"));
        o.addProperty("stock", stock);
        o.addProperty("goodsSalesNum", sales);
        o.addProperty("goodsEvaluateNum", evaluationsOf(str(g, "goodsId"), 0));
        o.addProperty("goodsFavorableCommentNum", evaluationsOf(str(g, "goodsId"), 4));
        return o;
    }

    private JsonObject goodsInfo(JsonObject g, JsonObject s) {
        String id = str(s, "goodsInfoId");
        List<String> specNames = new ArrayList<>();
        for (JsonObject sp : objects(g.getAsJsonArray("specs"))) {
            for (JsonObject d : objects(sp.getAsJsonArray("details"))) {
                if (strings(s.get("specDetailIds")).contains(str(d, "specDetailId"))) specNames.add(str(d, "detailName"));
            }
        }
        String specText = String.join(" ", specNames);
        JsonObject o = new JsonObject();
        o.addProperty("goodsInfoId", id);
        o.add("goodsId", g.get("goodsId"));
        o.addProperty("goodsInfoName", str(g, "goodsName") + (specText.isEmpty() ? "" : " " + specText));
        o.add("goodsInfoImg", g.get("goodsImg"));
        o.add("goodsUnit", g.get("goodsUnit"));
        o.add("marketPrice", s.get("marketPrice"));
        o.add("salePrice", s.get("marketPrice"));
        o.add("linePrice", s.get("linePrice"));
        o.addProperty("buyPoint", 0);
        o.add("addedFlag", s.get("addedFlag"));
        o.add("stock", s.get("stock"));
        o.addProperty("thirdPlatformType", 0);
        o.addProperty("companyType", num(store(str(g, "storeId")), "companyType"));
        o.addProperty("distributionGoodsAudit", num(s, "distributionGoodsAudit"));
        o.addProperty("distributionCommission", dbl(s, "distributionCommission"));
        o.addProperty("specText", specText);
        o.add("mockSpecDetailIds", s.get("specDetailIds"));
        JsonArray couponLabels = new JsonArray(), marketingLabels = new JsonArray();
        for (JsonObject c : couponsFor(java.util.Collections.singletonList(id))) {
            JsonObject l = new JsonObject();
            l.add("couponDesc", c.get("couponDesc"));
            couponLabels.add(l);
        }
        for (JsonObject m : activeMarketings()) {
            if (!strings(m.get("skuIds")).contains(id)) continue;
            JsonObject l = new JsonObject();
            for (String k : new String[]{"marketingId", "marketingType", "marketingDesc", "startTime", "endTime"}) l.add(k, m.get(k));
            marketingLabels.add(l);
        }
        o.add("couponLabels", couponLabels);
        o.add("marketingLabels", marketingLabels);
        return o;
    }

    private ClubServer.Reply goodsText(String sku, String field) {
        JsonObject[] gs = find(sku);
        return gs == null ? fail(NO_GOODS, "商品不存在") : ok(new JsonPrimitive(str(gs[0], field) == null ? "" : str(gs[0], field)));
    }

    private ClubServer.Reply storeInfo(String sku) {
        JsonObject[] gs = find(sku);
        if (gs == null) return fail(NO_GOODS, "商品不存在");
        JsonObject s = store(str(gs[0], "storeId"));
        int goodsSum = 0;
        for (JsonObject g : objects(data.getAsJsonArray("products"))) if (str(g, "storeId").equals(str(s, "storeId"))) goodsSum++;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"storeId", "storeName", "storeLogo", "companyType", "contactMobile", "followSum"}) o.add(k, s.get(k));
        o.add("companyInfoId", s.get("companyInfoId"));
        o.addProperty("goodsSum", goodsSum);
        o.addProperty("isFollowed", false);
        JsonObject sum = new JsonObject();
        sum.add("storeId", s.get("storeId"));
        sum.add("storeName", s.get("storeName"));
        for (String k : new String[]{"sumCompositeScore", "sumGoodsScore", "sumServerScore", "sumLogisticsScoreScore"}) sum.add(k, s.get("score"));
        o.add("storeEvaluateSumVO", sum);
        return ok(o);
    }

    private ClubServer.Reply evaluations(String sku) {
        JsonObject[] gs = find(sku);
        if (gs == null) return fail(NO_GOODS, "商品不存在");
        String goodsId = str(gs[0], "goodsId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : objects(data.getAsJsonArray("evaluations"))) if (goodsId.equals(str(e, "goodsId"))) list.add(e);
        list.sort((a, b) -> str(b, "evaluateTime").compareTo(str(a, "evaluateTime")));
        int total = list.size(), good = evaluationsOf(goodsId, 4);
        JsonObject count = new JsonObject();
        count.addProperty("goodsId", goodsId);
        count.addProperty("evaluateConut", total);
        count.addProperty("postOrderCount", 0);
        count.addProperty("praise", total == 0 ? "100" : String.valueOf(Math.round(100.0 * good / total)));
        count.addProperty("isShow", total > 0);
        JsonArray top = new JsonArray();
        for (JsonObject e : list.subList(0, Math.min(3, total))) top.add(e);
        JsonObject lr = new JsonObject();
        lr.add("goodsEvaluateVOList", top);
        JsonObject o = new JsonObject();
        o.add("goodsEvaluateCountResponse", count);
        o.add("listResponse", lr);
        return ok(o);
    }

    // ---- cart, follows, trade ----

    private ClubServer.Reply batchAdd(JsonObject b, String uid) {
        Map<String, Integer> cart = cartOf(uid);
        Map<String, Integer> next = new LinkedHashMap<>(cart);
        for (JsonObject item : objects(b.getAsJsonArray("goodsInfos"))) {
            JsonObject[] gs = find(str(item, "goodsInfoId"));
            int n = num(item, "buyCount");
            if (gs == null) return fail(NO_GOODS, "商品不存在");
            if (num(gs[1], "addedFlag") != 1) return fail(OFF_SHELF, "商品已下架");
            if (n <= 0) return fail(NO_STOCK, "购买数量有误");
            int total = next.getOrDefault(str(gs[1], "goodsInfoId"), 0) + n;
            if (total > num(gs[1], "stock")) return fail(NO_STOCK, "库存不足");
            next.put(str(gs[1], "goodsInfoId"), total);
        }
        cart.clear();
        cart.putAll(next);
        return ok(JsonNull.INSTANCE, "加入购物车成功");
    }

    private ClubServer.Reply followState(JsonObject b, String uid) {
        String sku = str(b, "goodsInfoId");
        JsonArray content = new JsonArray();
        if (uid != null) {
            for (String id : setOf(follows, uid)) {
                JsonObject[] gs = find(id);
                if (gs != null && (sku == null || sku.equals(id))) content.add(goodsInfo(gs[0], gs[1]));
            }
        }
        JsonObject page = new JsonObject();
        page.add("content", content);
        page.addProperty("totalElements", content.size());
        page.addProperty("empty", content.size() == 0);
        JsonObject o = new JsonObject();
        o.add("goodsInfos", page);
        return ok(o);
    }

    private ClubServer.Reply follow(ClubServer.Req r, String uid) {
        JsonObject b = r.obj();
        if ("DELETE".equals(r.method)) {
            setOf(follows, uid).removeAll(strings(b.get("goodsInfoIds")));
            return ok(JsonNull.INSTANCE, "取消收藏成功");
        }
        if (find(str(b, "goodsInfoId")) == null) return fail(NO_GOODS, "商品不存在");
        setOf(follows, uid).add(str(b, "goodsInfoId"));
        return ok(JsonNull.INSTANCE, "收藏成功");
    }

    private ClubServer.Reply checkGoods(JsonObject b, String uid, boolean buy) {
        JsonArray items = b.has("tradeItems") ? b.getAsJsonArray("tradeItems") : b.getAsJsonArray("tradeItemRequests");
        if (items == null || items.size() == 0) return fail(NO_GOODS, "请选择商品");
        for (JsonObject item : objects(items)) {
            JsonObject[] gs = find(str(item, "skuId"));
            if (gs == null) return fail(NO_GOODS, "商品不存在");
            if (num(gs[1], "addedFlag") != 1) return fail(OFF_SHELF, "商品已下架");
            if (num(item, "num") <= 0 || num(item, "num") > num(gs[1], "stock")) return fail(NO_STOCK, "库存不足");
        }
        if (buy) {
            JsonObject p = new JsonObject();
            p.addProperty("userId", uid);
            p.add("tradeItems", items.deepCopy());
            p.addProperty("time", now());
            purchases.add(p);
        }
        return ok(JsonNull.INSTANCE);
    }

    private ClubServer.Reply addresses(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject a : objects(data.getAsJsonArray("addresses"))) if (str(u, "phone").equals(str(a, "phone"))) out.add(a);
        return ok(out);
    }

    // ---- coupons and activities ----

    private ClubServer.Reply couponList(List<String> skus, String uid) {
        JsonArray views = new JsonArray();
        JsonObject stores = new JsonObject();
        for (JsonObject c : couponsFor(skus)) {
            int stock = num(c, "stock"), fetched = num(c, "fetched");
            JsonObject v = new JsonObject();
            for (String k : new String[]{"couponId", "activityId", "fullBuyPrice", "fullBuyType", "denomination", "storeId", "scopeType",
                    "couponDesc", "couponStartTime", "couponEndTime", "scopeIds"}) v.add(k, c.get(k));
            v.add("activityConfigId", c.get("activityId"));
            v.addProperty("hasFetched", uid != null && setOf(coupons, uid).contains(str(c, "couponId")));
            v.addProperty("leftFlag", stock > 0);
            v.addProperty("fetchPercent", stock + fetched == 0 ? 100.0 : Math.round(100.0 * fetched / (stock + fetched)));
            views.add(v);
            stores.add(str(c, "storeId"), store(str(c, "storeId")).get("storeName"));
        }
        JsonObject o = new JsonObject();
        o.add("couponViews", views);
        o.add("storeMap", stores);
        return ok(o);
    }

    private ClubServer.Reply fetchCoupon(JsonObject b, String uid) {
        for (JsonObject c : objects(data.getAsJsonArray("coupons"))) {
            if (!str(c, "couponId").equals(str(b, "couponId")) || !str(c, "activityId").equals(str(b, "activityId"))) continue;
            if (setOf(coupons, uid).contains(str(c, "couponId"))) return fail(COUPON_TAKEN, "您已领取过该优惠券");
            if (num(c, "stock") <= 0 || now().compareTo(str(c, "couponEndTime")) > 0) return fail(COUPON_GONE, "优惠券已领完");
            c.addProperty("stock", num(c, "stock") - 1);
            c.addProperty("fetched", num(c, "fetched") + 1);
            setOf(coupons, uid).add(str(c, "couponId"));
            return ok(JsonNull.INSTANCE, "领取成功");
        }
        return fail(COUPON_GONE, "优惠券不存在");
    }

    private List<JsonObject> couponsFor(List<String> skus) {
        List<JsonObject> out = new ArrayList<>();
        String now = now();
        for (JsonObject c : objects(data.getAsJsonArray("coupons"))) {
            if (now.compareTo(str(c, "couponEndTime")) > 0) continue;
            if (num(c, "scopeType") == 0 || strings(c.get("scopeIds")).stream().anyMatch(skus::contains)) out.add(c);
        }
        return out;
    }

    /** The detail asks by goods (spu) id: the flash sales of its skus. */
    private ClubServer.Reply flashSale(String goodsId) {
        List<String> skus = new ArrayList<>();
        for (JsonObject g : objects(data.getAsJsonArray("products"))) {
            if (str(g, "goodsId").equals(goodsId)) for (JsonObject s : objects(g.getAsJsonArray("skus"))) skus.add(str(s, "goodsInfoId"));
        }
        JsonArray vos = new JsonArray();
        for (JsonObject m : activeMarketings()) {
            String sku = strings(m.get("skuIds")).stream().filter(skus::contains).findFirst().orElse(null);
            if (num(m, "marketingType") != 5 || sku == null) continue;
            JsonObject v = new JsonObject();
            v.add("id", m.get("flashSaleGoodsId"));
            v.addProperty("goodsInfoId", sku);
            for (String k : new String[]{"price", "stock", "salesVolume"}) v.add(k, m.get(k));
            vos.add(v);
        }
        JsonObject o = new JsonObject();
        o.addProperty("serverTime", now());
        o.add("flashSaleGoodsVOS", vos);
        return ok(o);
    }

    private ClubServer.Reply rushFlashSale(JsonObject b) {
        int n = b.has("flashSaleGoodsNum") ? num(b, "flashSaleGoodsNum") : num(b, "goodsNum");
        for (JsonObject m : activeMarketings()) {
            if (num(m, "marketingType") != 5 || num(m, "flashSaleGoodsId") != num(b, "flashSaleGoodsId")) continue;
            if (n <= 0 || n > num(m, "stock")) return fail(NO_STOCK, "抢购商品已售罄");
            m.addProperty("stock", num(m, "stock") - n);
            m.addProperty("salesVolume", num(m, "salesVolume") + n);
            return ok(JsonNull.INSTANCE, "抢购成功");
        }
        return fail(NO_ACTIVITY, "活动已结束");
    }

    private ClubServer.Reply gift(String marketingId) {
        for (JsonObject m : activeMarketings()) {
            if (num(m, "marketingType") != 2 || !str(m, "marketingId").equals(marketingId)) continue;
            JsonArray levels = new JsonArray(), gifts = new JsonArray();
            for (JsonObject l : objects(m.getAsJsonArray("levels"))) {
                JsonObject lv = new JsonObject();
                lv.add("fullAmount", l.get("fullAmount"));
                lv.add("giftType", l.get("giftType"));
                lv.add("fullGiftDetailList", l.get("gifts"));
                levels.add(lv);
                for (JsonObject gd : objects(l.getAsJsonArray("gifts"))) {
                    JsonObject[] gs = find(str(gd, "productId"));
                    if (gs != null) gifts.add(goodsInfo(gs[0], gs[1]));
                }
            }
            JsonObject o = new JsonObject();
            o.add("levelList", levels);
            o.add("giftList", gifts);
            return ok(o);
        }
        return fail(NO_ACTIVITY, "活动已结束");
    }

    private List<JsonObject> activeMarketings() {
        List<JsonObject> out = new ArrayList<>();
        String now = now();
        for (JsonObject m : objects(data.getAsJsonArray("marketings"))) {
            if (now.compareTo(str(m, "startTime")) >= 0 && now.compareTo(str(m, "endTime")) <= 0) out.add(m);
        }
        return out;
    }

    // ---- lookups ----

    /** {product, sku} of a sku id, or null. */
    private JsonObject[] find(String skuId) {
        for (JsonObject g : objects(data.getAsJsonArray("products"))) {
            for (JsonObject s : objects(g.getAsJsonArray("skus"))) {
                if (str(s, "goodsInfoId").equals(skuId)) return new JsonObject[]{g, s};
            }
        }
        return null;
    }

    /** Lowest price of the skus on shelf, or -1 when none is on shelf. */
    private double lowPrice(JsonObject g) {
        double low = -1;
        for (JsonObject s : objects(g.getAsJsonArray("skus"))) {
            if (num(s, "addedFlag") == 1 && (low < 0 || dbl(s, "marketPrice") < low)) low = dbl(s, "marketPrice");
        }
        return low;
    }

    private boolean inCategory(String cateId, String wanted) {
        for (String c = cateId; !empty(c); ) {
            if (c.equals(wanted)) return true;
            String parent = null;
            for (JsonObject k : objects(data.getAsJsonArray("categories"))) if (str(k, "cateId").equals(c)) parent = str(k, "parentId");
            c = parent;
        }
        return false;
    }

    private int evaluationsOf(String goodsId, int minScore) {
        int n = 0;
        for (JsonObject e : objects(data.getAsJsonArray("evaluations"))) {
            if (goodsId.equals(str(e, "goodsId")) && num(e, "evaluateScore") >= minScore) n++;
        }
        return n;
    }

    private int sales(JsonObject g) {
        int n = 0;
        for (JsonObject s : objects(g.getAsJsonArray("skus"))) n += num(s, "salesNum");
        return n;
    }

    private int collects(JsonObject g) {
        int n = num(g, "collectNum");
        for (Set<String> f : follows.values()) {
            for (JsonObject s : objects(g.getAsJsonArray("skus"))) if (f.contains(str(s, "goodsInfoId"))) n++;
        }
        return n;
    }

    private String brandName(String brandId) {
        for (JsonObject b : objects(data.getAsJsonArray("brands"))) if (str(b, "brandId").equals(brandId)) return str(b, "brandName");
        return "";
    }

    private JsonObject store(String storeId) {
        for (JsonObject s : objects(data.getAsJsonArray("stores"))) if (str(s, "storeId").equals(storeId)) return s;
        return new JsonObject();
    }

    private JsonArray pick(String table, String idKey, Set<String> ids) {
        JsonArray out = new JsonArray();
        for (JsonObject o : objects(data.getAsJsonArray(table))) if (ids.contains(str(o, idKey))) out.add(o);
        return out;
    }

    private Map<String, Integer> cartOf(String uid) {
        return carts.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private static Set<String> setOf(Map<String, Set<String>> map, String uid) {
        return map.computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String lower(String s) {
        return s == null ? "" : s.trim().toLowerCase();
    }

    static ClubServer.Reply ok(JsonElement context) {
        return ok(context, "操作成功");
    }

    static ClubServer.Reply ok(JsonElement context, String message) {
        return envelope(OK, message, context);
    }

    static ClubServer.Reply fail(String code, String message) {
        return envelope(code, message, null);
    }

    private static ClubServer.Reply envelope(String code, String message, JsonElement context) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (context != null && !context.isJsonNull()) o.add("context", context);
        return ClubServer.Reply.json(o);
    }
}
