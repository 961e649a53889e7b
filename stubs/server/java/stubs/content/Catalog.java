// Stand-in for the content service behind the app's API (ApiRestService): the catalog data file
// (catalog.json next to this package in stubs/server/resources) and every reply computed from it.
package stubs.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    static final List<String> FACETS = List.of("product_type", "languages", "format", "typical_age_range",
            "has_teacher_resource", "is_audio_described", "is_sign_language_interpreted");
    private static final List<String> INHERITED = List.of("format", "genre", "ages", "langs", "subs", "subjects",
            "color", "from", "to", "educational", "participants");
    private static final List<String> SIZES = List.of("1280x720", "960x540", "640x360", "480x270", "320x180",
            "240x135", "160x90", "128x72", "64x36", "360x360", "75x75");

    final JsonObject root;
    private final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> links = new HashMap<>();

    Catalog() {
        try (Reader r = new InputStreamReader(Objects.requireNonNull(
                Catalog.class.getResourceAsStream("catalog.json"), "catalog.json"), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (JsonElement e : root.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            products.put(p.get("id").getAsInt(), p);
            // Parents come before their children in the file, so one pass fills every inherited field.
            JsonObject parent = parent(p);
            if (parent != null) {
                for (String k : INHERITED) if (!p.has(k) && parent.has(k)) p.add(k, parent.get(k));
                if (p.has("season_id")) p.add("series_id", parent.get("series_id"));
            }
        }
        // Every member of a version group lists the whole group.
        for (JsonObject p : List.copyOf(products.values())) {
            if (!p.has("versions")) continue;
            JsonArray group = new JsonArray();
            group.add(p.get("id"));
            p.getAsJsonArray("versions").forEach(group::add);
            for (JsonElement id : group) products.get(id.getAsInt()).add("group", group);
        }
        for (JsonElement e : root.getAsJsonArray("links")) links.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
    }

    // ---- lookups -------------------------------------------------------------------------------

    JsonObject get(int id) { return products.get(id); }

    JsonObject get(int id, String... types) {
        JsonObject p = products.get(id);
        return p != null && Arrays.asList(types).contains(type(p)) ? p : null;
    }

    static String type(JsonObject p) { return p.get("type").getAsString(); }

    JsonObject parent(JsonObject p) {
        if (p.has("season_id")) return products.get(p.get("season_id").getAsInt());
        if (p.has("series_id") && type(p).equals("series")) return products.get(p.get("series_id").getAsInt());
        return null;
    }

    List<JsonObject> children(JsonObject parent, String type) {
        String key = type.equals("program") ? "season_id" : "series_id";
        return products.values().stream()
                .filter(p -> type(p).equals(type) && p.has(key) && p.get(key).equals(parent.get("id")))
                .sorted(Comparator.comparingInt(p -> p.has("episode") ? p.get("episode").getAsInt() : 0))
                .collect(Collectors.toList());
    }

    /** The next episode after this one: later in its season, else the first of the next season. */
    JsonObject nextEpisode(JsonObject episode) {
        JsonObject season = parent(episode);
        if (season == null) return null;
        List<JsonObject> eps = children(season, "program");
        int i = eps.indexOf(episode);
        if (i >= 0 && i + 1 < eps.size()) return eps.get(i + 1);
        JsonObject series = parent(season);
        if (series == null) return null;
        List<JsonObject> seasons = children(series, "series");
        int s = seasons.indexOf(season);
        for (int k = s + 1; k < seasons.size(); k++) {
            List<JsonObject> next = children(seasons.get(k), "program");
            if (!next.isEmpty()) return next.get(0);
        }
        return null;
    }

    JsonObject parentOfTrailer(int trailerId) {
        for (JsonObject p : products.values())
            if (p.has("trailers") && p.getAsJsonArray("trailers").contains(new JsonPrimitive(trailerId))) return p;
        return null;
    }

    static Date date(JsonObject p, String key) {
        if (!p.has(key)) return null;
        try {
            return new SimpleDateFormat(DATE).parse(p.get(key).getAsString());
        } catch (ParseException e) {
            throw new IllegalStateException("bad date in catalog: " + p.get(key));
        }
    }

    static boolean available(JsonObject p) {
        Date from = date(p, "from"), to = date(p, "to"), now = new Date();
        return (from == null || !from.after(now)) && (to == null || to.after(now));
    }

    static String version(JsonObject p) { return p.has("version") ? p.get("version").getAsString() : "ORIGINAL"; }

    static boolean teacherResource(JsonObject p) { return p.has("files") && p.getAsJsonArray("files").size() > 0; }

    static List<String> strings(JsonObject p, String key) {
        List<String> out = new ArrayList<>();
        if (p.has(key)) p.getAsJsonArray(key).forEach(e -> out.add(e.getAsString()));
        return out;
    }

    String host(String key) { return root.get(key).getAsString(); }

    // ---- product JSON (the shape api.model.Product reads) ---------------------------------------

    /** full: also relations, trailers, files and (for a season) its episodes. */
    JsonObject render(JsonObject p, boolean full) {
        String type = type(p);
        int id = p.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("product_type", type.toUpperCase(Locale.ROOT));
        copy(p, "title", o, "title");
        JsonObject parent = parent(p);
        if (type.equals("program") && parent != null) {
            o.addProperty("main_item_title", parent.get("title").getAsString());
            o.add("season_label", parent.get("label"));
            o.addProperty("season_id", parent.get("id").getAsInt());
        }
        if (p.has("series_id")) o.addProperty("series_id", p.get("series_id").getAsInt());
        copy(p, "description", o, "description");
        copy(p, "usp", o, "usp");
        copy(p, "summary", o, "summary");
        copy(p, "label", o, "label");
        copy(p, "episode", o, "episode_number");
        o.addProperty("number", p.has("episode") ? p.get("episode").getAsInt() : id);
        copy(p, "duration", o, "duration");
        copy(p, "year", o, "production_year");
        copy(p, "identifier", o, "product_identifier");
        copy(p, "genre", o, "main_genre");
        copy(p, "educational", o, "educational_description");
        copy(p, "participants", o, "participants");
        if (p.has("format")) o.addProperty("format", p.get("format").getAsString());
        String path = switch (type) { case "trailer" -> "/trailer/"; case "program" -> "/program/"; default -> "/serie/"; };
        o.addProperty("url", host("web_host") + path + id);
        o.add("typical_age_range", array(strings(p, "ages")));
        o.add("school_subjects", array(strings(p, "subjects")));
        o.add("languages", array(strings(p, "langs")));
        JsonObject names = root.getAsJsonObject("languages");
        o.add("language_labels", array(strings(p, "langs").stream()
                .map(l -> names.has(l) ? names.get(l).getAsString() : l).collect(Collectors.toList())));
        o.add("subtitle_language_labels", array(strings(p, "subs")));
        String version = version(p);
        o.addProperty("version_code", version);
        o.addProperty("is_sign_language_interpreted", version.equals("SIGN_LANGUAGE"));
        o.addProperty("is_audio_described", version.equals("AUDIO_DESCRIPTION"));
        o.addProperty("has_teacher_resource", teacherResource(p));
        o.addProperty("has_instructional_material_planned", p.has("has_instructional_material_planned")
                && p.get("has_instructional_material_planned").getAsBoolean());
        if (type.equals("series")) o.addProperty("is_current_affairs_season",
                p.has("is_current_affairs_season") && p.get("is_current_affairs_season").getAsBoolean());
        o.add("image", image("product/" + id));
        if (p.has("from") || p.has("to")) {
            JsonObject when = new JsonObject();
            copy(p, "from", when, "start_time");
            copy(p, "to", when, "end_time");
            JsonObject platforms = new JsonObject();
            platforms.add("prinotix", when);
            o.add("accessible_platforms", platforms);
        }
        if (p.has("group")) {
            JsonArray versions = new JsonArray();
            for (JsonElement v : p.getAsJsonArray("group")) {
                JsonObject entry = new JsonObject();
                entry.addProperty("code", version(get(v.getAsInt())));
                entry.add("id", v);
                versions.add(entry);
            }
            o.add("versions", versions);
        }
        if (p.has("chapters")) {
            JsonObject ch = new JsonObject();
            ch.addProperty("location", host("chapters_base") + "chapters/" + id + ".vtt");
            o.add("chapters", ch);
        }
        if (!full) return o;
        if (p.has("files")) {
            JsonArray files = new JsonArray();
            for (JsonElement e : p.getAsJsonArray("files")) {
                JsonObject f = e.getAsJsonObject(), out = new JsonObject();
                copy(f, "file_type", out, "file_type");
                copy(f, "type", out, "type");
                copy(f, "title", out, "title");
                copy(f, "version", out, "version");
                out.addProperty("location", host("web_host") + "/material/" + id + "/" + f.get("path").getAsString());
                files.add(out);
            }
            o.add("files", files);
        }
        if (p.has("trailers")) o.add("trailers", renderAll(ids(p, "trailers"), false));
        JsonObject relations = new JsonObject();
        relations.add("products", renderAll(named(p), false));
        o.add("relations", relations);
        if (type.equals("series")) o.add("programs", renderAll(children(p, "program"), false));
        return o;
    }

    JsonArray renderAll(List<JsonObject> ps, boolean full) {
        JsonArray a = new JsonArray();
        ps.forEach(p -> a.add(render(p, full)));
        return a;
    }

    List<JsonObject> ids(JsonObject p, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (p.has(key)) p.getAsJsonArray(key).forEach(e -> { JsonObject q = products.get(e.getAsInt()); if (q != null) out.add(q); });
        return out;
    }

    /** The products the catalog names as related (own, else the season's or series'): the product's relations. */
    List<JsonObject> named(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q = p; q != null && out.isEmpty(); q = parent(q)) out.addAll(ids(q, "related"));
        return out;
    }

    /** Related: the closest by subject, genre and age, without those the catalog names along the product's line. */
    List<JsonObject> related(JsonObject p, int max) {
        List<JsonObject> named = new ArrayList<>();
        for (JsonObject q = p; q != null; q = parent(q)) named.addAll(ids(q, "related"));
        JsonObject own = p;
        JsonObject season = type(p).equals("program") ? parent(p) : null;
        return products.values().stream()
                .filter(q -> q != own && q != season && !type(q).equals("super_series") && !type(q).equals("trailer")
                        && !q.has("season_id") && version(q).equals("ORIGINAL") && available(q) && score(own, q) > 0
                        && named.stream().noneMatch(n -> n == q))
                .sorted(Comparator.comparingInt((JsonObject q) -> -score(own, q)))
                .limit(max).collect(Collectors.toList());
    }

    private static int score(JsonObject a, JsonObject b) {
        int s = 0;
        for (String k : List.of("subjects", "ages")) {
            List<String> x = strings(a, k);
            x.retainAll(strings(b, k));
            s += x.size() * (k.equals("subjects") ? 3 : 1);
        }
        if (a.has("genre") && a.get("genre").equals(b.get("genre"))) s += 2;
        return s;
    }

    JsonObject image(String path) {
        JsonObject img = new JsonObject();
        for (String size : SIZES) img.addProperty(size, host("image_host") + "/images/" + path + "/" + size + ".png");
        return img;
    }

    JsonObject link(int id) {
        JsonObject l = links.get(id);
        if (l == null) throw new IllegalStateException("no link " + id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("item_type", "LINK_PRODUCT");
        for (String k : List.of("title", "description", "summary", "number", "link", "link_text")) copy(l, k, o, k);
        String url = host("web_host") + l.get("path").getAsString();
        o.addProperty("url", url);
        o.addProperty("link_url", url);
        o.addProperty("image_url", host("image_host") + "/images/link/" + id + "/640x360.png");
        return o;
    }

    // ---- start pages and categories ------------------------------------------------------------

    JsonObject page(JsonArray blocks) {
        JsonArray out = new JsonArray();
        for (JsonElement b : blocks) out.add(block(b.getAsJsonObject()));
        JsonObject page = new JsonObject();
        page.add("blocks", out);
        return page;
    }

    JsonObject block(JsonObject b) {
        JsonObject o = new JsonObject();
        copy(b, "id", o, "id");
        copy(b, "title", o, "title");
        for (String k : List.of("layout", "card_layout", "alignment", "type"))
            if (b.has(k)) o.addProperty(k, b.get(k).getAsString().toUpperCase(Locale.ROOT));
        for (String k : List.of("subtitle", "text", "url")) copy(b, k, o, k);
        if (o.has("url") && o.get("url").getAsString().startsWith("/")) o.addProperty("url", host("web_host") + o.get("url").getAsString());
        JsonArray items = new JsonArray();
        if (b.has("items")) {
            for (JsonElement e : b.getAsJsonArray("items")) {
                String ref = e.getAsString();
                if (ref.startsWith("link:")) items.add(link(Integer.parseInt(ref.substring(5))));
                else items.add(render(Objects.requireNonNull(get(e.getAsInt()), ref), false));
            }
        } else if (b.has("query")) {
            Map<String, List<String>> q = new HashMap<>();
            b.getAsJsonObject("query").entrySet().forEach(en -> q.put(en.getKey(), strings(b.getAsJsonObject("query"), en.getKey())));
            q.put("rows", List.of(b.get("rows").getAsString()));
            q.putIfAbsent("only_original", List.of("true"));
            items = search(q).getAsJsonArray("results");
        }
        if (!b.has("type")) o.add("items", items);
        return o;
    }

    /** The age-group page: one featured block per child age group, titled as the app matches it. */
    JsonObject ageGroupPage() {
        JsonArray blocks = new JsonArray();
        for (JsonElement g : root.getAsJsonArray("age_groups")) {
            JsonObject group = g.getAsJsonObject();
            JsonObject first = root.getAsJsonObject("start_pages").getAsJsonArray(group.get("slug").getAsString()).get(0).getAsJsonObject().deepCopy();
            first.add("title", group.get("title"));
            blocks.add(first);
        }
        return page(blocks);
    }

    JsonObject category(JsonObject c, boolean withPage) {
        JsonObject o = new JsonObject();
        for (String k : List.of("name", "slug", "description", "prioritized", "search_query_params", "is_school_category", "hide_category"))
            copy(c, k, o, k);
        o.addProperty("image_url", host("image_host") + "/images/category/" + c.get("slug").getAsString() + "/640x360.png");
        if (withPage) o.add("start_page", page(c.getAsJsonArray("blocks")));
        return o;
    }

    JsonObject category(String slug) {
        for (JsonElement e : root.getAsJsonArray("categories"))
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        return null;
    }

    // ---- search --------------------------------------------------------------------------------

    /** The search the app's SearchUrlBuilder addresses; every key may repeat (a list). */
    JsonObject search(Map<String, List<String>> q) {
        int start = intParam(q, "start", 0), rows = intParam(q, "rows", 20);
        if (start < 0 || rows < 0) throw new IllegalArgumentException("start and rows must be >= 0");
        List<String> ids = q.getOrDefault("id", List.of());
        Set<Integer> idSet = new HashSet<>();
        for (String s : ids) idSet.add(Integer.parseInt(s));
        List<String> types = q.getOrDefault("product_type", List.of("program", "series"));
        Predicate<JsonObject> keep = p -> !type(p).equals("super_series");
        if (!idSet.isEmpty()) keep = keep.and(p -> idSet.contains(p.get("id").getAsInt()));
        else keep = keep.and(Catalog::available).and(p -> types.contains(type(p)) || (type(p).equals("program")
                && p.has("season_id") && bool(q, "merge_series") && types.contains("series")));
        if (bool(q, "only_original")) keep = keep.and(p -> version(p).equals("ORIGINAL"));
        keep = keep.and(any(q, "format", p -> List.of(p.has("format") ? p.get("format").getAsString() : "")));
        keep = keep.and(any(q, "language", p -> strings(p, "langs"))).and(any(q, "languages", p -> strings(p, "langs")));
        List<String> ages = new ArrayList<>();
        JsonObject groups = root.getAsJsonObject("age_range_groups");
        for (String a : q.getOrDefault("typical_age_range", List.of()))
            if (groups.has(a)) ages.addAll(strings(groups, a)); else ages.add(a);
        if (!ages.isEmpty()) keep = keep.and(p -> strings(p, "ages").stream().anyMatch(ages::contains));
        keep = keep.and(flag(q, "has_teacher_resource", Catalog::teacherResource))
                .and(flag(q, "is_audio_described", p -> version(p).equals("AUDIO_DESCRIPTION")))
                .and(flag(q, "is_sign_language_interpreted", p -> version(p).equals("SIGN_LANGUAGE")));
        for (String path : q.getOrDefault("subject_tree", List.of())) {
            String low = path.toLowerCase(Locale.ROOT);
            keep = keep.and(p -> strings(p, "subjects").stream().map(s -> s.toLowerCase(Locale.ROOT))
                    .anyMatch(s -> s.equals(low) || s.startsWith(low + "/")));
        }
        String text = String.join(" ", q.getOrDefault("query", List.of())).trim().toLowerCase(Locale.ROOT);
        boolean titleOnly = q.getOrDefault("search_field", List.of()).stream().allMatch(f -> f.startsWith("title"))
                && q.containsKey("search_field");
        if (!text.isEmpty()) keep = keep.and(p -> Arrays.stream(text.split("\\s+")).allMatch(w -> haystack(p, titleOnly).contains(w)));

        List<JsonObject> hits = products.values().stream().filter(keep).collect(Collectors.toList());
        if (bool(q, "merge_series")) {
            LinkedHashSet<JsonObject> merged = new LinkedHashSet<>();
            for (JsonObject p : hits) merged.add(p.has("season_id") ? parent(p) : p);
            hits = new ArrayList<>(merged);
            if (!types.contains("program")) hits.removeIf(p -> type(p).equals("program"));
        }
        String sort = q.getOrDefault("sort", List.of("")).get(0);
        Comparator<JsonObject> order = switch (sort) {
            case "published" -> Comparator.comparing((JsonObject p) -> date(p, "from"), Comparator.nullsLast(Comparator.reverseOrder()));
            case "title" -> Comparator.comparing((JsonObject p) -> p.get("title").getAsString(), Collator.getInstance(new Locale("sv")));
            case "most_viewed" -> Comparator.comparingInt((JsonObject p) -> -views(p));
            case "" -> !ids.isEmpty() ? Comparator.comparingInt((JsonObject p) -> ids.indexOf(p.get("id").getAsString()))
                    : text.isEmpty() ? (a, b) -> 0
                    : Comparator.comparingInt((JsonObject p) -> p.get("title").getAsString().toLowerCase(Locale.ROOT).contains(text) ? 0 : 1);
            default -> throw new IllegalArgumentException("unknown sort: " + sort);
        };
        hits.sort(order.thenComparingInt(p -> -views(p)));

        JsonObject out = new JsonObject();
        List<JsonObject> page = hits.subList(Math.min(start, hits.size()), Math.min(start + rows, hits.size()));
        out.add("results", renderAll(page, false));
        out.addProperty("total_results", hits.size());
        out.addProperty("rows", page.size());
        out.addProperty("start", start);
        if (bool(q, "facet") || bool(q, "globalFacet") || q.containsKey("facet_field")) {
            JsonObject global = new JsonObject();
            for (String f : q.getOrDefault("facet_field", FACETS)) {
                if (!FACETS.contains(f)) throw new IllegalArgumentException("unknown facet: " + f);
                global.add(f, facet(f, hits));
            }
            JsonObject agg = new JsonObject();
            agg.add("global", global);
            out.add("aggregations", agg);
        }
        return out;
    }

    private JsonObject facet(String name, List<JsonObject> hits) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        if (name.startsWith("is_") || name.startsWith("has_")) { counts.put("true", 0); counts.put("false", 0); }
        for (JsonObject p : hits) {
            List<String> values = switch (name) {
                case "product_type" -> List.of(type(p));
                case "languages" -> strings(p, "langs");
                case "format" -> p.has("format") ? List.of(p.get("format").getAsString()) : List.of();
                case "typical_age_range" -> strings(p, "ages");
                case "has_teacher_resource" -> List.of(String.valueOf(teacherResource(p)));
                case "is_audio_described" -> List.of(String.valueOf(version(p).equals("AUDIO_DESCRIPTION")));
                default -> List.of(String.valueOf(version(p).equals("SIGN_LANGUAGE")));
            };
            values.forEach(v -> counts.merge(v, 1, Integer::sum));
        }
        JsonObject o = new JsonObject();
        counts.forEach(o::addProperty);
        return o;
    }

    private String haystack(JsonObject p, boolean titleOnly) {
        StringBuilder sb = new StringBuilder(p.get("title").getAsString());
        if (!titleOnly) for (String k : List.of("description", "usp", "summary", "genre", "label"))
            if (p.has(k)) sb.append(' ').append(p.get(k).getAsString());
        return sb.toString().toLowerCase(Locale.ROOT);
    }

    private static int views(JsonObject p) { return p.has("views") ? p.get("views").getAsInt() : 0; }

    private static Predicate<JsonObject> any(Map<String, List<String>> q, String key, java.util.function.Function<JsonObject, List<String>> values) {
        List<String> wanted = q.get(key);
        if (wanted == null || wanted.isEmpty()) return p -> true;
        return p -> values.apply(p).stream().anyMatch(v -> wanted.stream().anyMatch(v::equalsIgnoreCase));
    }

    private static Predicate<JsonObject> flag(Map<String, List<String>> q, String key, Predicate<JsonObject> has) {
        if (!q.containsKey(key)) return p -> true;
        boolean want = bool(q, key);
        return p -> has.test(p) == want;
    }

    static boolean bool(Map<String, List<String>> q, String key) {
        List<String> v = q.get(key);
        if (v == null || v.isEmpty()) return false;
        String s = v.get(0);
        if (!s.equals("true") && !s.equals("false")) throw new IllegalArgumentException(key + " must be true or false");
        return s.equals("true");
    }

    static int intParam(Map<String, List<String>> q, String key, int def) {
        List<String> v = q.get(key);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v.get(0));
    }

    // ---- subject tree, translations, announcements, continue playing ---------------------------

    JsonObject subjectTree() {
        JsonObject o = new JsonObject();
        o.add("subjects", subjects(root.getAsJsonArray("subjects"), ""));
        return o;
    }

    private JsonArray subjects(JsonArray nodes, String parentPath) {
        JsonArray out = new JsonArray();
        for (JsonElement e : nodes) {
            JsonObject n = e.getAsJsonObject(), o = new JsonObject();
            String path = parentPath.isEmpty() ? n.get("name").getAsString() : parentPath + "/" + n.get("name").getAsString();
            int count = search(Map.of("subject_tree", List.of(path), "merge_series", List.of("true"),
                    "only_original", List.of("true"), "rows", List.of("0"))).get("total_results").getAsInt();
            if (count == 0) continue; // subjects without programs are left out
            o.add("name", n.get("name"));
            o.addProperty("subject", path);
            o.addProperty("count", count);
            o.addProperty("url", host("web_host") + "/amne/" + path.toLowerCase(Locale.ROOT).replace(' ', '-'));
            o.add("child_subjects", subjects(n.has("children") ? n.getAsJsonArray("children") : new JsonArray(), path));
            out.add(o);
        }
        return out;
    }

    /** A program's subtitle languages as {code, name}, the code found by name among the catalog's languages. */
    List<String[]> subtitleLanguages(JsonObject program) {
        List<String[]> out = new ArrayList<>();
        for (String name : strings(program, "subs")) {
            root.getAsJsonObject("languages").entrySet().stream().filter(en -> en.getValue().getAsString().equals(name))
                    .findFirst().ifPresent(en -> out.add(new String[] {en.getKey(), name}));
        }
        return out;
    }

    JsonObject translations(String wrapper, String key, List<String> only) {
        JsonObject set = new JsonObject();
        root.getAsJsonObject(key).entrySet().forEach(en -> {
            if (only != null && !only.contains(en.getKey())) return;
            JsonObject t = new JsonObject();
            t.add("swe", en.getValue());
            set.add(en.getKey(), t);
        });
        JsonObject o = new JsonObject();
        o.add(wrapper, set);
        return o;
    }

    JsonArray announcements(String platform, long now) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray("announcements")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("timestamp").getAsLong() <= now && strings(a, "platforms").contains(platform)) list.add(a);
        }
        list.sort(Comparator.comparingLong((JsonObject a) -> -a.get("timestamp").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** One entry per posted item: the program itself, or the next episode once it is watched to the end. */
    JsonArray continuePlaying(JsonArray posted) {
        JsonArray out = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonElement e : posted) {
            JsonObject item = e.getAsJsonObject();
            JsonObject p = get(item.get("product_id").getAsInt(), "program", "trailer");
            long progress = item.get("progress").getAsLong();
            item.get("played").getAsLong();
            if (p == null) continue;
            int duration = p.has("duration") ? p.get("duration").getAsInt() : 0;
            boolean finished = duration > 0 && progress * 100 >= duration * 95L;
            JsonObject next = finished ? nextEpisode(p) : p;
            if (next == null || !available(next) || !seen.add(next.get("id").getAsInt())) continue;
            JsonObject entry = new JsonObject();
            entry.addProperty("is_next_in_series", next != p);
            entry.add("program", render(next, false));
            out.add(entry);
        }
        return out;
    }

    private static void copy(JsonObject from, String key, JsonObject to, String as) {
        if (from.has(key) && !from.get(key).isJsonNull()) to.add(as, from.get(key).deepCopy());
    }

    private static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }
}
