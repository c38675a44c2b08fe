/*
 * Stand-in for the DoJa SDK's native library kjava, which can't be had here; the build makes it
 * bin/kjava.dll and bin/libkjava.so of the stand-in DoJa home. It implements the natives of SDF,
 * ProfileEditor and FeliCaInterface:
 *  - SDF: one record of 12 Yes/No display items, 2 URLs and Lmd, read and written as a text file;
 *    a file with other lines is corrupt and is refused.
 *  - ProfileEditor: host and port of the slots 0 HTTP, 1 HTTPS, 2 OBEX, kept in profile.txt
 *    beside this library.
 *  - FeliCaInterface: the FeliCa emulation division from felica.txt in the given bin folder.
 */
#define _GNU_SOURCE
#include <jni.h>
#include <dlfcn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define ITEM_NUM 12
#define URL_NUM 2
#define SLOT_NUM 3
#define TEXT_MAX 1024

static jboolean items[ITEM_NUM];
static char urls[URL_NUM][TEXT_MAX];
static char lmd[TEXT_MAX];

typedef struct {
    char host[TEXT_MAX];
    int port;
} Slot;

static void throwNew(JNIEnv *env, const char *cls, const char *msg) {
    (*env)->ThrowNew(env, (*env)->FindClass(env, cls), msg);
}

static int inRange(JNIEnv *env, jint n, int max) {
    if (n < 0 || n >= max) {
        throwNew(env, "java/lang/IndexOutOfBoundsException", "kjava: index out of range");
        return 0;
    }
    return 1;
}

static void toText(JNIEnv *env, jbyteArray bytes, char *buf) {
    jsize len = (*env)->GetArrayLength(env, bytes);
    if (len >= TEXT_MAX) {
        len = TEXT_MAX - 1;
    }
    (*env)->GetByteArrayRegion(env, bytes, 0, len, (jbyte *) buf);
    buf[len] = '\0';
    buf[strcspn(buf, "\r\n")] = '\0';
}

static jbyteArray toBytes(JNIEnv *env, const char *text) {
    jsize len = (jsize) strlen(text);
    jbyteArray res = (*env)->NewByteArray(env, len);
    (*env)->SetByteArrayRegion(env, res, 0, len, (const jbyte *) text);
    return res;
}

/* ---- SDF ---- */

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_initSDF(JNIEnv *env, jclass cls) {
    memset(items, 0, sizeof(items));
    memset(urls, 0, sizeof(urls));
    lmd[0] = '\0';
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_readSDF(JNIEnv *env, jclass cls, jbyteArray path) {
    char name[TEXT_MAX], line[TEXT_MAX + 16];
    int n;
    FILE *f;
    toText(env, path, name);
    if ((f = fopen(name, "r")) == NULL) {
        throwNew(env, "java/io/FileNotFoundException", name);
        return;
    }
    Java_com_ixvano_kvem_environment_SDF_initSDF(env, cls);
    while (fgets(line, sizeof(line), f) != NULL) {
        line[strcspn(line, "\r\n")] = '\0';
        if (sscanf(line, "DispItem%d=", &n) == 1 && n >= 0 && n < ITEM_NUM) {
            items[n] = strcmp(strchr(line, '=') + 1, "Yes") == 0;
        } else if (sscanf(line, "URL%d=", &n) == 1 && n >= 0 && n < URL_NUM) {
            snprintf(urls[n], TEXT_MAX, "%s", strchr(line, '=') + 1);
        } else if (strncmp(line, "Lmd=", 4) == 0) {
            snprintf(lmd, TEXT_MAX, "%s", line + 4);
        } else if (line[0] != '\0') {
            fclose(f);
            throwNew(env, "java/io/IOException", name);
            return;
        }
    }
    fclose(f);
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_writeSDF(JNIEnv *env, jclass cls, jbyteArray path) {
    char name[TEXT_MAX];
    int i;
    FILE *f;
    toText(env, path, name);
    if ((f = fopen(name, "w")) == NULL) {
        throwNew(env, "java/io/IOException", name);
        return;
    }
    for (i = 0; i < ITEM_NUM; i++) {
        fprintf(f, "DispItem%d=%s\n", i, items[i] ? "Yes" : "No");
    }
    for (i = 0; i < URL_NUM; i++) {
        fprintf(f, "URL%d=%s\n", i, urls[i]);
    }
    fprintf(f, "Lmd=%s\n", lmd);
    fclose(f);
}

JNIEXPORT jbyteArray JNICALL Java_com_ixvano_kvem_environment_SDF_getLmd(JNIEnv *env, jclass cls) {
    return toBytes(env, lmd);
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_setLmd(JNIEnv *env, jclass cls, jbyteArray res) {
    toText(env, res, lmd);
}

JNIEXPORT jbyteArray JNICALL Java_com_ixvano_kvem_environment_SDF_getURL__I(JNIEnv *env, jclass cls, jint n) {
    return inRange(env, n, URL_NUM) ? toBytes(env, urls[n]) : NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_ixvano_kvem_environment_SDF_getURL__(JNIEnv *env, jclass cls) {
    return Java_com_ixvano_kvem_environment_SDF_getURL__I(env, cls, 0);
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_setURL__I_3B(JNIEnv *env, jclass cls, jint n, jbyteArray res) {
    if (inRange(env, n, URL_NUM)) {
        toText(env, res, urls[n]);
    }
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_setURL___3B(JNIEnv *env, jclass cls, jbyteArray res) {
    Java_com_ixvano_kvem_environment_SDF_setURL__I_3B(env, cls, 0, res);
}

JNIEXPORT jbyteArray JNICALL Java_com_ixvano_kvem_environment_SDF_getDispItem(JNIEnv *env, jclass cls, jint n) {
    return inRange(env, n, ITEM_NUM) ? toBytes(env, items[n] ? "Yes" : "No") : NULL;
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_SDF_setDispItem(JNIEnv *env, jclass cls, jint n, jboolean set) {
    if (inRange(env, n, ITEM_NUM)) {
        items[n] = set;
    }
}

/* ---- ProfileEditor ---- */

static void profilePath(char *buf) {
    Dl_info info;
    char *slash;
    dladdr((void *) profilePath, &info);
    strncpy(buf, info.dli_fname, TEXT_MAX - 16);
    buf[TEXT_MAX - 16] = '\0';
    slash = strrchr(buf, '/');
    strcpy(slash != NULL ? slash + 1 : buf, "profile.txt");
}

static void readProfile(Slot *slots) {
    char name[TEXT_MAX], line[TEXT_MAX + 16];
    int i;
    FILE *f;
    memset(slots, 0, sizeof(Slot) * SLOT_NUM);
    profilePath(name);
    if ((f = fopen(name, "r")) == NULL) {
        return;
    }
    for (i = 0; i < SLOT_NUM && fgets(line, sizeof(line), f) != NULL; i++) {
        line[strcspn(line, "\r\n")] = '\0';
        sscanf(line, "%d %1023[^\n]", &slots[i].port, slots[i].host);
    }
    fclose(f);
}

static void writeProfile(JNIEnv *env, Slot *slots) {
    char name[TEXT_MAX];
    int i;
    FILE *f;
    profilePath(name);
    if ((f = fopen(name, "w")) == NULL) {
        throwNew(env, "java/io/IOException", name);
        return;
    }
    for (i = 0; i < SLOT_NUM; i++) {
        fprintf(f, "%d %s\n", slots[i].port, slots[i].host);
    }
    fclose(f);
}

JNIEXPORT jstring JNICALL Java_com_ixvano_kvem_environment_ProfileEditor_getHost(JNIEnv *env, jclass cls, jint n) {
    Slot slots[SLOT_NUM];
    if (!inRange(env, n, SLOT_NUM)) {
        return NULL;
    }
    readProfile(slots);
    return (*env)->NewStringUTF(env, slots[n].host);
}

JNIEXPORT jint JNICALL Java_com_ixvano_kvem_environment_ProfileEditor_getPort(JNIEnv *env, jclass cls, jint n) {
    Slot slots[SLOT_NUM];
    if (!inRange(env, n, SLOT_NUM)) {
        return 0;
    }
    readProfile(slots);
    return slots[n].port;
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_ProfileEditor_setHost(JNIEnv *env, jclass cls, jint n, jstring host) {
    Slot slots[SLOT_NUM];
    const char *text;
    if (!inRange(env, n, SLOT_NUM)) {
        return;
    }
    readProfile(slots);
    text = (*env)->GetStringUTFChars(env, host, NULL);
    strncpy(slots[n].host, text, TEXT_MAX - 1);
    slots[n].host[strcspn(slots[n].host, "\r\n")] = '\0';
    (*env)->ReleaseStringUTFChars(env, host, text);
    writeProfile(env, slots);
}

JNIEXPORT void JNICALL Java_com_ixvano_kvem_environment_ProfileEditor_setPort(JNIEnv *env, jclass cls, jint n, jint port) {
    Slot slots[SLOT_NUM];
    if (!inRange(env, n, SLOT_NUM)) {
        return;
    }
    readProfile(slots);
    slots[n].port = port;
    writeProfile(env, slots);
}

/* ---- FeliCaInterface ---- */

JNIEXPORT jint JNICALL Java_com_ixvano_kvem_environment_FeliCaInterface_getFeliCaEmuDiv(JNIEnv *env, jclass cls, jstring binPath) {
    char name[TEXT_MAX];
    const char *text = (*env)->GetStringUTFChars(env, binPath, NULL);
    int div = 0;
    FILE *f;
    snprintf(name, sizeof(name), "%s/felica.txt", text);
    (*env)->ReleaseStringUTFChars(env, binPath, text);
    if ((f = fopen(name, "r")) != NULL) {
        if (fscanf(f, "%d", &div) != 1) {
            div = 0;
        }
        fclose(f);
    }
    return div;
}
