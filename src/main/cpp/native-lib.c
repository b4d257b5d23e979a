/*
 * native-lib: the natives of com.syrerix.iplex.Global.
 *
 * Every request goes through com.syrerix.iplex.JsonUtils: getJsonString(url) for a GET,
 * postJsonString(url, body) for a POST (form body "k=v&k=v"). A native answers the response
 * body, or null when JsonUtils answers null (any status but 200, any failure) or the base URL
 * is unset. Parameter values are URL-encoded (UTF-8).
 *
 * Bases: API = the system property "iplex.api" (the provider directory);
 *        PRV = Global.provider.url (the chosen provider's middleware).
 * Every PRV call but login and restore also sends token=Global.token (empty when unset).
 *
 * Native (Global)              Method URL                   Parameters
 * getProviders()               GET  API/providers           -
 * getUpdate()                  GET  API/update              -
 * getUpdate2()                 answers the URL API/update itself (no request)
 * getLogin()                   GET  PRV/login               code, mac, sn, model (Global fields)
 * getRestore()                 GET  PRV/restore             mac, sn, model
 * getLiveCategories()          GET  PRV/categories          type=1
 * getMovieCategories()         GET  PRV/categories          type=2
 * getSerieCategories()         GET  PRV/categories          type=3
 * getBqtCategories(bouquetId)  GET  PRV/bqt/categories      bouquet
 * getBqtLatest(bouquetId)      GET  PRV/bqt/latest          bouquet
 * getLiveStreams(categoryId)   GET  PRV/live                category
 * getLiveCatEpg(categoryId)    GET  PRV/epg                 category
 * getLiveStreamEpg(streamId)   GET  PRV/epg                 stream
 * getMovieStreams(categoryId)  GET  PRV/movies              category
 * getMovieDetails(id)          GET  PRV/movie               id
 * getSeries(categoryId)        GET  PRV/series              category
 * getSerieDetails(id)          GET  PRV/serie               id
 * getSerieEpisodes(seriesId)   GET  PRV/episodes            serie
 * search(query)                GET  PRV/search              q
 * searchLive(query)            GET  PRV/search/live         q
 * searchMovies(query)          GET  PRV/search/movies       q
 * searchSeries(query)          GET  PRV/search/series       q
 * getYoutubeCategories()       GET  PRV/youtube/categories  -
 * getYoutubeStreams(categoryId) GET PRV/youtube/videos      category
 * getXtreamDetails()           GET  PRV/xtream/details      -
 * changeXtreamPass()           POST PRV/xtream/password     (body) token
 * changeXtreamBouquet(bouquetId) POST PRV/xtream/bouquet    (body) token, bouquet
 * stripTitle(title), getCountryFromTitle(title): string functions, no request (see below).
 *
 * Answers (JSON; keys are the model's field names, except title -> "name", image -> "icon",
 * children -> "list"):
 *   providers       [{id, name, url, logo, back, type (1 activation code, 2 Xtream)}]
 *   update          {versionCode, minimumCode, versionName, versionLink}
 *   login, restore  {status (1 active), msg, token, expire, code, background}
 *   categories      [{id, name, icon, background, type (1 live, 2 movies, 3 series), list}]
 *   bqt/latest      [{id, name, icon, url, cat, type, time}]
 *   live            [{id, name, icon, url}]
 *   epg             by category [{id, current, next, desc_current, desc_next, start_current,
 *                   end_current, start_next, end_next}] (times in epoch seconds); by stream one
 *                   such object
 *   movies          [{id, name, icon, url, rating, year}]; movie: one Movie object
 *   series          [{id, name, icon, rating, year}]; serie: one Serie object (with tmdb_id)
 *   episodes        [{id, name, icon, url, season, episode, plot, rating}]
 *   search          {live: [...], movies: [...], series: [...]}; search/x as the lists above
 *   youtube         categories [{id, name, icon, list}]; videos [{name, link, logo}]
 *   xtream          {host, user, pass, bouquet}: details, and the account after each change
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>

static jclass jsonUtils;

static jclass json_utils(JNIEnv *env) {
    if (!jsonUtils) {
        jclass c = (*env)->FindClass(env, "com/syrerix/iplex/JsonUtils");
        if (c) jsonUtils = (*env)->NewGlobalRef(env, c);
    }
    return jsonUtils;
}

/* Runs on the thread that loads the library, whose class loader knows the app's classes. */
JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    if (!json_utils(env)) (*env)->ExceptionClear(env);
    return JNI_VERSION_1_6;
}

typedef struct { char *s; size_t n, cap; } buf;

static void put(buf *b, const char *s, size_t len) {
    if (b->n + len + 1 > b->cap) {
        b->cap = (b->n + len + 1) * 2;
        b->s = realloc(b->s, b->cap);
    }
    memcpy(b->s + b->n, s, len);
    b->n += len;
    b->s[b->n] = 0;
}

static void put_str(buf *b, const char *s) { put(b, s, strlen(s)); }

static void put_enc(buf *b, const char *s) {
    static const char hex[] = "0123456789ABCDEF";
    for (; *s; s++) {
        unsigned char c = *s;
        if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || strchr("-_.~", c)) {
            put(b, (const char *) &c, 1);
        } else {
            char e[3] = {'%', hex[c >> 4], hex[c & 15]};
            put(b, e, 3);
        }
    }
}

/* Appends a Java string as UTF-8, URL-encoded or not; null appends nothing. */
static void put_jstr(JNIEnv *env, buf *b, jstring js, int enc) {
    if (!js) return;
    const char *u = (*env)->GetStringUTFChars(env, js, NULL);
    if (!u) return;
    if (enc) put_enc(b, u); else put_str(b, u);
    (*env)->ReleaseStringUTFChars(env, js, u);
}

static jstring global_str(JNIEnv *env, jclass g, const char *name) {
    jfieldID f = (*env)->GetStaticFieldID(env, g, name, "Ljava/lang/String;");
    return f ? (*env)->GetStaticObjectField(env, g, f) : NULL;
}

static jstring num(JNIEnv *env, jint i) {
    char s[16];
    snprintf(s, sizeof s, "%d", (int) i);
    return (*env)->NewStringUTF(env, s);
}

enum { API, PRV, SESSION };  /* base: directory, provider, provider with token */
enum { GET, POST, URL };

static jstring base_url(JNIEnv *env, jclass g, int base) {
    if (base == API) {
        jclass sys = (*env)->FindClass(env, "java/lang/System");
        jmethodID m = (*env)->GetStaticMethodID(env, sys, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
        return (*env)->CallStaticObjectMethod(env, sys, m, (*env)->NewStringUTF(env, "iplex.api"));
    }
    jfieldID f = (*env)->GetStaticFieldID(env, g, "provider", "Lcom/syrerix/iplex/model/Provider;");
    jobject p = f ? (*env)->GetStaticObjectField(env, g, f) : NULL;
    if (!p) return NULL;
    f = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, p), "url", "Ljava/lang/String;");
    return f ? (*env)->GetObjectField(env, p, f) : NULL;
}

/*
 * Builds base + path and the parameters, given as (const char *key, jstring value) pairs ending
 * with a NULL key, then GETs the URL with the parameters as its query, POSTs them as the body,
 * or (URL) answers the URL itself.
 */
static jstring request(JNIEnv *env, jclass g, int base, int how, const char *path, ...) {
    jstring root = base_url(env, g, base);
    if (!root || (*env)->ExceptionCheck(env)) return NULL;
    buf url = {0}, q = {0};
    put_jstr(env, &url, root, 0);
    if (url.n && url.s[url.n - 1] == '/') url.n--;
    put_str(&url, path);
    va_list ap;
    va_start(ap, path);
    for (const char *k; (k = va_arg(ap, const char *));) {
        jstring v = va_arg(ap, jstring);
        if (q.n) put_str(&q, "&");
        put_str(&q, k);
        put_str(&q, "=");
        put_jstr(env, &q, v, 1);
    }
    va_end(ap);
    if (base == SESSION) {
        if (q.n) put_str(&q, "&");
        put_str(&q, "token=");
        put_jstr(env, &q, global_str(env, g, "token"), 1);
    }
    if (how != POST && q.n) {
        put_str(&url, "?");
        put(&url, q.s, q.n);
    }
    jstring jurl = (*env)->NewStringUTF(env, url.s);
    jstring body = (*env)->NewStringUTF(env, q.n ? q.s : "");
    free(url.s);
    free(q.s);
    if (how == URL) return jurl;
    jclass ju = json_utils(env);
    if (!ju) return NULL;
    if (how == GET) {
        jmethodID m = (*env)->GetStaticMethodID(env, ju, "getJsonString", "(Ljava/lang/String;)Ljava/lang/String;");
        return (*env)->CallStaticObjectMethod(env, ju, m, jurl);
    }
    jmethodID m = (*env)->GetStaticMethodID(env, ju, "postJsonString", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (*env)->CallStaticObjectMethod(env, ju, m, jurl, body);
}

#define NATIVE(name, ...) \
    JNIEXPORT jstring JNICALL Java_com_syrerix_iplex_Global_##name(JNIEnv *env, jclass g, ##__VA_ARGS__)

NATIVE(getProviders) { return request(env, g, API, GET, "/providers", NULL); }
NATIVE(getUpdate) { return request(env, g, API, GET, "/update", NULL); }
NATIVE(getUpdate2) { return request(env, g, API, URL, "/update", NULL); }

NATIVE(getLogin) {
    return request(env, g, PRV, GET, "/login", "code", global_str(env, g, "code"), "mac", global_str(env, g, "mac"),
                   "sn", global_str(env, g, "sn"), "model", global_str(env, g, "model"), NULL);
}

NATIVE(getRestore) {
    return request(env, g, PRV, GET, "/restore", "mac", global_str(env, g, "mac"), "sn", global_str(env, g, "sn"),
                   "model", global_str(env, g, "model"), NULL);
}

NATIVE(getLiveCategories) { return request(env, g, SESSION, GET, "/categories", "type", num(env, 1), NULL); }
NATIVE(getMovieCategories) { return request(env, g, SESSION, GET, "/categories", "type", num(env, 2), NULL); }
NATIVE(getSerieCategories) { return request(env, g, SESSION, GET, "/categories", "type", num(env, 3), NULL); }
NATIVE(getBqtCategories, jstring id) { return request(env, g, SESSION, GET, "/bqt/categories", "bouquet", id, NULL); }
NATIVE(getBqtLatest, jstring id) { return request(env, g, SESSION, GET, "/bqt/latest", "bouquet", id, NULL); }
NATIVE(getLiveStreams, jint id) { return request(env, g, SESSION, GET, "/live", "category", num(env, id), NULL); }
NATIVE(getLiveCatEpg, jint id) { return request(env, g, SESSION, GET, "/epg", "category", num(env, id), NULL); }
NATIVE(getLiveStreamEpg, jint id) { return request(env, g, SESSION, GET, "/epg", "stream", num(env, id), NULL); }
NATIVE(getMovieStreams, jint id) { return request(env, g, SESSION, GET, "/movies", "category", num(env, id), NULL); }
NATIVE(getMovieDetails, jint id) { return request(env, g, SESSION, GET, "/movie", "id", num(env, id), NULL); }
NATIVE(getSeries, jint id) { return request(env, g, SESSION, GET, "/series", "category", num(env, id), NULL); }
NATIVE(getSerieDetails, jint id) { return request(env, g, SESSION, GET, "/serie", "id", num(env, id), NULL); }
NATIVE(getSerieEpisodes, jint id) { return request(env, g, SESSION, GET, "/episodes", "serie", num(env, id), NULL); }
NATIVE(search, jstring q) { return request(env, g, SESSION, GET, "/search", "q", q, NULL); }
NATIVE(searchLive, jstring q) { return request(env, g, SESSION, GET, "/search/live", "q", q, NULL); }
NATIVE(searchMovies, jstring q) { return request(env, g, SESSION, GET, "/search/movies", "q", q, NULL); }
NATIVE(searchSeries, jstring q) { return request(env, g, SESSION, GET, "/search/series", "q", q, NULL); }
NATIVE(getYoutubeCategories) { return request(env, g, SESSION, GET, "/youtube/categories", NULL); }
NATIVE(getYoutubeStreams, jint id) { return request(env, g, SESSION, GET, "/youtube/videos", "category", num(env, id), NULL); }
NATIVE(getXtreamDetails) { return request(env, g, SESSION, GET, "/xtream/details", NULL); }
NATIVE(changeXtreamPass) { return request(env, g, SESSION, POST, "/xtream/password", NULL); }
NATIVE(changeXtreamBouquet, jstring id) { return request(env, g, SESSION, POST, "/xtream/bouquet", "bouquet", id, NULL); }

/*
 * Channel titles: "FR: TF1 HD", "|AR| MBC 1 FHD", "[UK] BBC One (720p)", "DE - ZDF".
 * A country prefix is 2 or 3 capital letters set off by |..|, [..] or (..), or followed by
 * ':', '|' or "- " ("MBC-1" has none). Quality tags are the trailing words below, bare or in () or [].
 */
static size_t country_prefix(const char *t, char cc[4]) {
    const char *p = t, *q;
    char close = 0;
    while (*p == ' ') p++;
    if (*p == '|' || *p == '[' || *p == '(') {
        close = *p == '[' ? ']' : *p == '(' ? ')' : '|';
        for (p++; *p == ' '; p++);
    }
    for (q = p; *q >= 'A' && *q <= 'Z'; q++);
    size_t n = q - p;
    if (n < 2 || n > 3) return 0;
    while (*q == ' ') q++;
    if (close) {
        if (*q++ != close) return 0;
        while (*q == ' ') q++;
        if (*q == ':' || *q == '-' || *q == '|') q++;
    } else if (*q == ':' || *q == '|' || (*q == '-' && q[1] == ' ')) {
        q++;
    } else {
        return 0;
    }
    while (*q == ' ') q++;
    if (!*q) return 0;
    memcpy(cc, p, n);
    cc[n] = 0;
    return q - t;
}

static int quality_tag(const char *s, size_t n) {
    static const char *tags[] = {"SD", "HD", "FHD", "UHD", "4K", "8K", "HEVC", "H265", "H.265", "720P", "1080P",
                                 "\xe1\xb4\xb4\xe1\xb4\xb0", "\xe1\xb6\xa0\xe1\xb4\xb4\xe1\xb4\xb0", NULL}; /* ᴴᴰ ᶠᴴᴰ */
    for (const char **t = tags; *t; t++)
        if (strlen(*t) == n && !strncasecmp(s, *t, n)) return 1;
    return 0;
}

/* The length of s[0..n) once trailing quality tags and separators are dropped. */
static size_t drop_tags(const char *s, size_t n) {
    for (;;) {
        while (n && (s[n - 1] == ' ' || s[n - 1] == '-' || s[n - 1] == '|')) n--;
        size_t b;
        if (n && (s[n - 1] == ')' || s[n - 1] == ']')) {
            char open = s[n - 1] == ')' ? '(' : '[';
            for (b = n - 1; b && s[b - 1] != open; b--);
            if (!b || !quality_tag(s + b, n - 1 - b)) return n;
            b--;
        } else {
            for (b = n; b && s[b - 1] != ' '; b--);
            if (!quality_tag(s + b, n - b)) return n;
        }
        if (!b) return n;  /* a title that is only a tag stays */
        n = b;
    }
}

static jstring title_part(JNIEnv *env, jstring title, int country) {
    if (!title) return NULL;
    const char *u = (*env)->GetStringUTFChars(env, title, NULL);
    if (!u) return NULL;
    char cc[4] = "", *out;
    size_t start = country_prefix(u, cc);
    if (country) {
        out = strdup(cc);
    } else {
        while (u[start] == ' ') start++;
        size_t n = drop_tags(u + start, strlen(u + start));
        out = strndup(u + start, n);
    }
    (*env)->ReleaseStringUTFChars(env, title, u);
    jstring r = (*env)->NewStringUTF(env, out);
    free(out);
    return r;
}

/* "FR: TF1 HD" -> "TF1" */
NATIVE(stripTitle, jstring title) { return title_part(env, title, 0); }

/* "FR: TF1 HD" -> "FR"; "" when the title has no country prefix */
NATIVE(getCountryFromTitle, jstring title) { return title_part(env, title, 1); }
