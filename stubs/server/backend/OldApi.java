// The older app version's backend routes (Volley GETs to its placeholder hosts, reached through the JVM proxy settings), on BackendServer's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class OldApi {
    static final DateTimeFormatter OLD = DateTimeFormatter.ofPattern("dd:MM:yyyy-HH:mm:ss");
    final BackendServer s;

    OldApi(BackendServer s) {
        this.s = s;
    }

    /** Old routes have two path segments under /api/, or are /api/gender and /api/Age. */
    static boolean handles(String path) {
        String r = path.startsWith("/api/") ? path.substring(5) : "";
        return r.contains("/") || r.equals("gender") || r.equals("Age");
    }

    JsonElement answer(String route, Map<String, String> q) {
        int lid = BackendServer.num(q, "LangID");
        String lc = s.code(lid);
        final BackendServer.User u = user(q.containsKey("UserID") ? q.get("UserID") : q.get("userID"));
        JsonArray a = new JsonArray();
        switch (route) {
            case "Account/login":
                return q.containsKey("FullName") ? signUp(q, lid) : login(q);
            case "gender":
                return names("genders", "ID", lc);
            case "Age":
                return names("ages", "ID", lc);
            case "MyFatwa/get_MyFatwaCategories":
                return names("classes", "id", lc);
            case "GeneralFatwaCategory/get_generalfatwaCategories":
                for (JsonElement e : s.data.getAsJsonArray("categories")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", c.get("ID").getAsString());
                    o.addProperty("Name", BackendServer.tr(c.get("Name"), lc));
                    o.addProperty("Description", "");
                    o.addProperty("DisplayOrder", c.get("ID").getAsString());
                    o.addProperty("LangID", String.valueOf(s.lid(lid)));
                    o.addProperty("Active", "true");
                    o.addProperty("UpdateDate", "01:01:2023-09:00:00");
                    a.add(o);
                }
                return a;
            case "ArchiveFatwa/get_generalfatwa": {
                long since = BackendServer.numL(q, "lastupdatemillseconds");
                for (JsonObject f : s.find(lid, "", 0, 0)) {
                    if (ms(f.get("UpdateDate").getAsString()) <= since) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("id", f.get("ID").getAsString());
                    for (String k : new String[]{"Title", "Question", "Answer", "LangID"}) o.addProperty(k, f.get(k).getAsString());
                    o.addProperty("UpdateDate", old(f.get("UpdateDate").getAsString()));
                    o.addProperty("CatID", f.get("CategoryID").getAsString());
                    o.addProperty("OccID", f.get("OccasionID").getAsString());
                    a.add(o);
                }
                return a;
            }
            case "Occasions/get_OccasionsList":
                for (JsonElement e : s.data.getAsJsonArray("occasions")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    o.addProperty("id", c.get("ID").getAsString());
                    o.addProperty("Title", BackendServer.tr(c.get("Name"), lc));
                    o.addProperty("FromDate", old(c.get("FromDate").getAsString()));
                    o.addProperty("ToDate", old(c.get("ToDate").getAsString()));
                    o.addProperty("LangID", String.valueOf(s.lid(lid)));
                    o.addProperty("Active", c.get("Active").getAsString());
                    a.add(o);
                }
                return a;
            case "MyFatwa/get_myfatwa": {
                long since = BackendServer.numL(q, "lastUpdate");
                for (BackendServer.MyFatwa m : s.myFatwas)
                    if (u != null && m.UserID == u.Id && (lid <= 0 || m.LangID == lid) && ms(m.UpdateDate) > since) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", String.valueOf(m.FatwaID));
                        o.addProperty("Subject", m.Subject);
                        o.addProperty("Question", m.Question);
                        o.addProperty("Answer", m.Answer);
                        o.addProperty("LangID", String.valueOf(m.LangID));
                        o.addProperty("Active", "true");
                        a.add(o);
                    }
                return a;
            }
            case "FavouritsAdd/get_myfavourits":
                if (u != null)
                    for (Long id : s.favs(u)) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", String.valueOf(id));
                        a.add(o);
                    }
                return a;
            case "FavouritsAdd/addFavourite":
            case "Favourits/deleteFavourite":
                if (u == null) return reply("Value", "-1", "Unknown user");
                Set<Long> fav = ids(q.get("fatwaIDs"));
                if (route.startsWith("Favourits/")) s.favs(u).removeAll(fav);
                else for (JsonObject f : s.fatwas) if (fav.contains(f.get("ID").getAsLong())) s.favs(u).add(f.get("ID").getAsLong());
                return reply("Value", "0", "Done");
            case "DeleteMyFatwa/Delete_myFatwa": {
                if (u == null) return reply("Value", "-1", "Unknown user");
                Set<Long> ids = ids(q.get("FatwaIDs"));
                s.myFatwas.removeIf(m -> m.UserID == u.Id && ids.contains((long) m.FatwaID));
                return reply("Value", "0", "Deleted");
            }
            case "MyFatwa/Askfatwa":
                if (u == null) return reply("Value", "-1", "Please log in");
                try {
                    s.ask(u, BackendServer.num(q, "Subject"), null, dec(q.get("Question")), lid);
                } catch (BackendServer.ApiError e) {
                    return reply("Value", "-1", e.getMessage());
                }
                return reply("Value", "0", "Your question was sent");
            case "AccountRecover/ResetPassword": {
                String pw = BackendServer.str(q, "NewPassword");
                if (u == null || u.Password == null || !u.Password.equals(q.get("OldPassword"))) return reply("ID", "-1", "Wrong password");
                if (pw.length() < 8) return reply("ID", "-1", "The new password is too short");
                u.Password = pw;
                return reply("ID", "0", "Your password was changed");
            }
            case "AccountRecover/ResendPassword": {
                BackendServer.User x = byName(q.get("UserName"));
                if (x == null || x.Password == null || x.Email == null) return reply("ID", "-1", "No account has this user name");
                System.out.println("Mail to " + x.Email + ": your password is " + x.Password);
                return reply("ID", "0", "Your password was sent to your email");
            }
        }
        throw new BackendServer.ApiError(2, "Not found");
    }

    JsonObject login(Map<String, String> q) {
        BackendServer.User x = byName(q.get("Username"));
        if (x == null || x.Password == null || !x.Password.equals(q.get("Password"))) return reply("ID", "-1", "Wrong user name or password");
        if (!x.Enabled) return reply("ID", "-2", "Your account is disabled");
        return reply("ID", String.valueOf(x.Id), "Welcome");
    }

    JsonObject signUp(Map<String, String> q, int lid) {
        String name = dec(q.get("FullName")).trim(), userName = dec(q.get("UserName")).trim(), mail = dec(q.get("Email")).trim();
        String pw = BackendServer.str(q, "Password");
        if (name.isEmpty() || pw.length() < 8) return reply("Value", "-1", "A name and a password of 8 characters are required");
        if (!mail.matches(BackendServer.EMAIL)) return reply("Value", "-1", "Invalid email");
        if (byName(userName) != null || byName(mail) != null) return reply("Value", "-1", "This user name or email is registered before");
        BackendServer.User x = s.newUser();
        x.UserFullName = name;
        x.UserName = userName;
        x.Email = mail;
        x.Password = pw;
        x.Gender = "1".equals(q.get("Gender"));
        x.Age = q.get("Age");
        x.LangID = s.lid(lid);
        return reply("Value", "0", "You are registered");
    }

    BackendServer.User user(String id) {
        try {
            return s.users.get(Long.valueOf(BackendServer.str(id).trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    BackendServer.User byName(String name) {
        String n = dec(name).trim();
        for (BackendServer.User x : s.users.values())
            if (!n.isEmpty() && (n.equalsIgnoreCase(x.UserName) || n.equalsIgnoreCase(x.Email))) return x;
        return null;
    }

    JsonArray names(String list, String idKey, String lc) {
        JsonArray a = new JsonArray();
        for (JsonElement e : s.data.getAsJsonArray(list)) {
            JsonObject o = new JsonObject();
            o.addProperty(idKey, e.getAsJsonObject().get("ID").getAsString());
            o.addProperty("Name", BackendServer.tr(e.getAsJsonObject().get("Name"), lc));
            a.add(o);
        }
        return a;
    }

    static JsonObject reply(String key, String value, String message) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        o.addProperty("Message", message);
        return o;
    }

    static Set<Long> ids(String list) {
        Set<Long> ids = new HashSet<>();
        for (String id : BackendServer.str(list).split(","))
            if (id.trim().matches("\\d+")) ids.add(Long.valueOf(id.trim()));
        return ids;
    }

    /** The old screens encode some values two or three times over. */
    static String dec(String v) {
        v = BackendServer.str(v);
        for (int i = 0; i < 3 && v.matches("(?s).*%[0-9A-Fa-f]{2}.*"); i++) v = BackendServer.decode(v);
        return v;
    }

    static String old(String iso) {
        return LocalDateTime.parse(iso, BackendServer.ISO).format(OLD);
    }

    static long ms(String iso) {
        return LocalDateTime.parse(iso, BackendServer.ISO).toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
