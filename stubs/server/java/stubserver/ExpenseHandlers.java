// Part of the stand-in for the app's backend server, which can't be had.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

/**
 * Expense vouchers, the user wallet and the canteen menu. These endpoints answer status 0 on
 * success.
 *
 * <p>Expense: seed tables "expense_vendors" and "expense_companies" {id, institute_id, name},
 * "expense_payment_modes" {id, name}, "expense_centers" {id, institute_id, name} and
 * "expense_categories" {id, company_id, name, subcategory:[{id, name}], accounts:[{id, name}],
 * institutes:[{id, name}]}. Vouchers (paid expenses) are kept in "expense_vouchers" and due
 * (unpaid) vouchers in "expense_dues", both {id, institute_id, vendor_id, title, amount,
 * description, date, category_id, subcategory_id, created_by}; a voucher also has account_id,
 * payment_mode, center_id, cheque_no, cheque_date and, when it pays a due voucher, due_id. A due
 * voucher's due_amount is its amount less what the vouchers that pay it add up to. Only an admin
 * (role 1) adds, edits or deletes.
 *
 * <p>Wallet: "wallet_transactions" {id, institute_id, institute_user_id, type (1 credit, 2 debit),
 * amount, payment_type, description, date, date_time, creator}. Canteen: "canteens" {id,
 * institute_id, name} and "canteen_menu" {canteen_id, menu_date, timeslot_name, category_name,
 * food_name, food_price, food_description, path}.
 */
public final class ExpenseHandlers {

    private static final String CURRENCY = "₹";

    private ExpenseHandlers() {
    }

    public static void register(Router r) {
        r.register("expense/expense_vouchers", (req, store) -> vouchers(req, store, false));
        r.register("expense/due_vouchers", (req, store) -> vouchers(req, store, true));
        r.register("expense/institute_companies", ExpenseHandlers::companies);
        r.register("expense/institute_companies_categories", ExpenseHandlers::categories);
        r.register("expense/collectioncenter", (req, store) -> centers(req, store, "expense_centers"));
        r.register("expense/store_expense", (req, store) -> store(req, store, "expense_vouchers"));
        r.register("expense/update_expense", (req, store) -> store(req, store, "expense_vouchers"));
        r.register("expense/store_due", (req, store) -> store(req, store, "expense_dues"));
        r.register("expense/remove_expense", (req, store) -> remove(req, store, "expense_vouchers"));
        r.register("expense/remove_due", (req, store) -> remove(req, store, "expense_dues"));
        r.register("user_wallet/wallet_history", ExpenseHandlers::walletHistory);
        r.register("user_wallet/collectioncenter", (req, store) -> centers(req, store, "expense_centers"));
        r.register("user_wallet/change_amount", ExpenseHandlers::changeAmount);
        r.register("canteen_manage/canteen_list", ExpenseHandlers::canteens);
        r.register("canteen_manage/menu_detail", ExpenseHandlers::menu);
    }

    private static JsonObject ok(String msg) {
        return Json.status(0, msg);
    }

    private static boolean isAdmin(Store store, String instituteUserId) {
        return "1".equals(Json.str(store.instituteUser(instituteUserId), "role_id"));
    }

    private static String name(Store store, String table, String id) {
        return Json.str(store.find(table, "id", id), "name");
    }

    private static double amount(JsonObject row) {
        try {
            return Double.parseDouble(Json.str(row, "amount"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ENGLISH, "%.2f", v);
    }

    /** The row as the lists and the edit screen read it: ids with their names. */
    private static JsonObject shown(Store store, JsonObject v, boolean due) {
        JsonObject row = Json.copy(v);
        JsonObject vendor = store.find("expense_vendors", "id", Json.str(v, "vendor_id"));
        row.addProperty("vendor", Json.str(vendor, "name"));
        JsonObject category = store.find("expense_categories", "id", Json.str(v, "category_id"));
        row.addProperty("category", Json.str(category, "name"));
        row.addProperty("company_id", Json.str(category, "company_id"));
        row.addProperty("company", name(store, "expense_companies", Json.str(category, "company_id")));
        for (com.google.gson.JsonElement s : Json.arr(category, "subcategory")) {
            if (Json.str(s.getAsJsonObject(), "id").equals(Json.str(v, "subcategory_id"))) row.addProperty("subcategory", Json.str(s.getAsJsonObject(), "name"));
        }
        for (com.google.gson.JsonElement s : Json.arr(category, "accounts")) {
            if (Json.str(s.getAsJsonObject(), "id").equals(Json.str(v, "account_id"))) row.addProperty("account", Json.str(s.getAsJsonObject(), "name"));
        }
        row.addProperty("center", name(store, "expense_centers", Json.str(v, "center_id")));
        row.addProperty("center_id", Json.num(v, "center_id"));
        row.addProperty("payment_type", name(store, "expense_payment_modes", Json.str(v, "payment_mode")));
        row.addProperty("institute", Json.str(store.institute(Json.str(v, "institute_id")), "institute_name"));
        if (due) {
            double paid = 0;
            for (JsonObject p : store.findAll("expense_vouchers", "due_id", Json.str(v, "id"))) paid += amount(p);
            row.addProperty("due_amount", amount(v) - paid);
        }
        return row;
    }

    /** A page of ten vouchers (or due vouchers) of the institute, newest first, with the filters sent; the app counts pages from 0. */
    private static JsonObject vouchers(Request req, Store store, boolean due) {
        String table = due ? "expense_dues" : "expense_vouchers";
        String title = req.param("title").toLowerCase();
        List<JsonObject> rows = store.where(table, v -> Json.str(v, "institute_id").equals(req.param("institute_id"))
                && Json.str(v, "title").toLowerCase().contains(title)
                && (req.param("vendor").isEmpty() || req.param("vendor").equals(Json.str(v, "vendor_id")))
                && (req.param("category").isEmpty() || req.param("category").equals(Json.str(v, "category_id")))
                && (req.param("start_date").isEmpty() || Json.str(v, "date").compareTo(req.param("start_date")) >= 0)
                && (req.param("end_date").isEmpty() || Json.str(v, "date").compareTo(req.param("end_date")) <= 0));
        JsonArray out = new JsonArray();
        double total = 0;
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject row = shown(store, rows.get(k), due);
            if (due && Json.num(Json.obj("d", Json.str(row, "due_amount").replaceAll("\\..*", "")), "d") <= 0) continue;
            if (!req.param("company").isEmpty() && !req.param("company").equals(Json.str(row, "company_id"))) continue;
            total += due ? row.get("due_amount").getAsDouble() : amount(row);
            out.add(row);
        }
        int page = Math.max(0, Json.num(Json.obj("p", req.param("paginate")), "p"));
        JsonArray paged = new JsonArray();
        for (int k = page * 10; k < Math.min(out.size(), (page + 1) * 10); k++) paged.add(out.get(k));
        boolean admin = isAdmin(store, req.param("institute_user_id"));
        JsonObject o = ok("");
        o.addProperty("currency", CURRENCY);
        o.addProperty("total_amount", money(total));
        o.addProperty("total_results", out.size());
        o.add("flags", due ? Json.obj("can_add_expense", admin ? 1 : 0, "can_add_due", admin ? 1 : 0)
                : Json.obj("can_add_expense", admin ? 1 : 0, "can_edit_expense", admin ? 1 : 0, "can_delete_expense", admin ? 1 : 0));
        o.add("rows", paged);
        return o;
    }

    private static JsonObject companies(Request req, Store store) {
        JsonObject o = ok("");
        o.add("vendors", Json.GSON.toJsonTree(store.findAll("expense_vendors", "institute_id", req.param("institute_id"))));
        o.add("companies", Json.GSON.toJsonTree(store.findAll("expense_companies", "institute_id", req.param("institute_id"))));
        o.add("payment_mode", store.table("expense_payment_modes").deepCopy());
        return o;
    }

    private static JsonObject categories(Request req, Store store) {
        JsonObject o = ok("");
        o.add("categories", Json.GSON.toJsonTree(store.findAll("expense_categories", "company_id", req.param("company_id"))));
        return o;
    }

    private static JsonObject centers(Request req, Store store, String table) {
        JsonObject o = ok("");
        JsonArray out = new JsonArray();
        for (JsonObject c : store.findAll(table, "institute_id", req.param("institute_id"))) out.add(Json.obj("id", Json.num(c, "id"), "name", Json.str(c, "name")));
        o.add("data", out);
        return o;
    }

    /** Adds a voucher (or due voucher), updates one when an id of it is sent, or pays a due one. */
    private static JsonObject store(Request req, Store store, String table) {
        if (!isAdmin(store, req.param("institute_user_id"))) return Json.status(1, "Only the institute's admin records expenses.");
        if (req.param("name").isBlank()) return Json.status(1, "Please enter the title.");
        if (amount(Json.obj("amount", req.param("amount"))) <= 0) return Json.status(1, "Please enter a valid amount.");
        if (store.find("expense_vendors", "id", req.param("vendor_id")) == null) return Json.status(1, "Please select the vendor.");
        if (store.find("expense_categories", "id", req.param("category_id")) == null) return Json.status(1, "Please select the category.");
        JsonObject row = Json.obj("institute_id", req.param("institute_id"), "vendor_id", req.param("vendor_id"),
                "title", req.param("name"), "amount", req.param("amount"), "description", req.param("description"),
                "date", isoDate(req.param("date")), "category_id", req.param("category_id"), "subcategory_id", req.param("subcategory_id"),
                "created_by", req.param("institute_user_id"));
        if (table.equals("expense_vouchers")) {
            for (String k : new String[]{"account_id", "payment_mode", "center_id", "cheque_no"}) row.addProperty(k, req.param(k));
            row.addProperty("cheque_date", isoDate(req.param("cheque_date")));
        }
        String id = req.param("id");
        if (req.key.equals("expense/update_expense")) {
            if (store.update(table, "id", id, row) == 0) return Json.status(1, "Voucher not found.");
            return ok("Expense updated successfully");
        }
        if (!id.isEmpty()) {
            JsonObject due = store.find("expense_dues", "id", id);
            if (due == null) return Json.status(1, "Due voucher not found.");
            if (amount(row) > shown(store, due, true).get("due_amount").getAsDouble()) return Json.status(1, "The amount is more than the due amount.");
            row.addProperty("due_id", id);
        }
        store.add(table, row);
        return ok(table.equals("expense_dues") ? "Due voucher added successfully" : "Expense added successfully");
    }

    /** The forms send dd-MM-yyyy; the lists keep and filter yyyy-MM-dd. */
    private static String isoDate(String date) {
        return date.matches("\\d{2}-\\d{2}-\\d{4}") ? date.substring(6) + "-" + date.substring(3, 5) + "-" + date.substring(0, 2) : date;
    }

    private static JsonObject remove(Request req, Store store, String table) {
        JsonObject v = store.find(table, "id", req.param("id"));
        if (v == null || !Json.str(v, "institute_id").equals(req.param("institute_id"))) return Json.status(1, "Voucher not found.");
        if (!isAdmin(store, req.param("institute_user_id"))) return Json.status(1, "Only the institute's admin deletes vouchers.");
        store.remove(table, "id", req.param("id"));
        return ok("Voucher deleted successfully");
    }

    // ---------------------------------------------------------------- wallet

    private static JsonObject walletHistory(Request req, Store store) {
        List<JsonObject> rows = store.findAll("wallet_transactions", "institute_user_id", req.param("institute_user_id"));
        double credit = 0, debit = 0;
        JsonArray out = new JsonArray();
        for (int k = rows.size() - 1; k >= 0; k--) {
            JsonObject t = rows.get(k);
            boolean isCredit = "1".equals(Json.str(t, "type"));
            if (isCredit) credit += amount(t); else debit += amount(t);
            out.add(Json.obj("description", Json.str(t, "description"), "date_time", Json.str(t, "date_time"),
                    "payment_type", Json.str(t, "payment_type"), "creator", Json.str(t, "creator"),
                    "type_name", isCredit ? "Credit" : "Debit", "currency", CURRENCY, "amount", Json.str(t, "amount")));
        }
        JsonObject o = ok("");
        o.add("wallet_info", Json.obj("currency", CURRENCY, "current_wallet_amount", money(credit - debit),
                "total_credited_amount", money(credit), "total_debited_amount", money(debit)));
        o.add("data", out);
        return o;
    }

    private static JsonObject changeAmount(Request req, Store store) {
        JsonObject creator = store.member(req.param("creator_id"), req.param("institute_id"));
        if (creator == null || !"1".equals(Json.str(creator, "role_id"))) return Json.status(1, "Only the institute's admin changes wallet amounts.");
        if (store.instituteUser(req.param("institute_user_id")) == null) return Json.status(1, "User not found.");
        double value = amount(Json.obj("amount", req.param("amount")));
        if (value <= 0) return Json.status(1, "Please enter a valid amount.");
        String type = req.param("type");
        if (!type.equals("1") && !type.equals("2")) return Json.status(1, "Unknown transaction type.");
        if (type.equals("2")) {
            double balance = 0;
            for (JsonObject t : store.findAll("wallet_transactions", "institute_user_id", req.param("institute_user_id"))) {
                balance += "1".equals(Json.str(t, "type")) ? amount(t) : -amount(t);
            }
            if (value > balance) return Json.status(1, "The wallet has not enough balance.");
        }
        String[] modes = {"Cash", "Cheque", "Online"};
        int mode = Json.num(Json.obj("m", req.param("payment_type")), "m");
        store.add("wallet_transactions", Json.obj("institute_id", req.param("institute_id"), "institute_user_id", req.param("institute_user_id"),
                "type", type, "amount", req.param("amount"), "payment_type", mode >= 0 && mode < modes.length ? modes[mode] : "",
                "description", req.param("description"), "date", req.param("date"),
                "date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "creator", Json.str(creator, "name")));
        return ok(type.equals("1") ? "Money added to the wallet" : "Money deducted from the wallet");
    }

    // ---------------------------------------------------------------- canteen

    private static JsonObject canteens(Request req, Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.findAll("canteens", "institute_id", req.param("institute_id"))) {
            out.add(Json.obj("canteen_id", Json.str(c, "id"), "canteen_name", Json.str(c, "name")));
        }
        JsonObject o = ok("");
        o.add("data", out);
        return o;
    }

    /** The day's menu of a canteen, grouped by time slot, then category. */
    private static JsonObject menu(Request req, Store store) {
        JsonArray slots = new JsonArray();
        for (JsonObject item : store.where("canteen_menu", m -> Json.str(m, "canteen_id").equals(req.param("canteen_id"))
                && Json.str(m, "menu_date").equals(req.param("menu_date"))
                && Json.str(m, "food_name").toLowerCase().contains(req.param("search_text").toLowerCase()))) {
            JsonObject slot = null;
            for (com.google.gson.JsonElement s : slots) if (Json.str(s.getAsJsonObject(), "timeslot_name").equals(Json.str(item, "timeslot_name"))) slot = s.getAsJsonObject();
            if (slot == null) {
                slot = Json.obj("timeslot_name", Json.str(item, "timeslot_name"), "category", new JsonArray());
                slots.add(slot);
            }
            JsonObject category = null;
            for (com.google.gson.JsonElement c : Json.arr(slot, "category")) if (Json.str(c.getAsJsonObject(), "category_name").equals(Json.str(item, "category_name"))) category = c.getAsJsonObject();
            if (category == null) {
                category = Json.obj("category_name", Json.str(item, "category_name"), "food_data", new JsonArray());
                slot.getAsJsonArray("category").add(category);
            }
            category.getAsJsonArray("food_data").add(Json.obj("food_name", Json.str(item, "food_name"), "food_price", Json.str(item, "food_price"),
                    "food_description", Json.str(item, "food_description"), "path", CoreHandlers.picture(Json.str(item, "path"))));
        }
        JsonObject o = ok("");
        o.add("data", slots);
        return o;
    }
}
