/*
 * Stand-in for the app's native library "core" (libcore.so), which cannot be had here. getKey and getIv hand the
 * stand-in servers' DES key and IV, read from the settings core.des.key and core.des.iv (Java system properties);
 * fetchV2 turns one node entry of the stand-in server back into its node JSON: the server XORs the JSON with the
 * key, cyclically, and this XORs it back.
 */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_free_vpn_unlimited_fast_client_ConfigServerUtil_getKey(JNIEnv *env, jclass cls) {
    return setting(env, "core.des.key");
}

JNIEXPORT jstring JNICALL Java_free_vpn_unlimited_fast_client_ConfigServerUtil_getIv(JNIEnv *env, jclass cls) {
    return setting(env, "core.des.iv");
}

JNIEXPORT jbyteArray JNICALL Java_free_vpn_unlimited_fast_client_NodeClient_fetchV2(JNIEnv *env, jclass cls, jbyteArray input) {
    jstring keyString = setting(env, "core.des.key");
    const char *key = (*env)->GetStringUTFChars(env, keyString, NULL);
    jsize keyLength = (*env)->GetStringUTFLength(env, keyString);
    jsize length = (*env)->GetArrayLength(env, input);
    jbyte *bytes = (*env)->GetByteArrayElements(env, input, NULL);
    jbyteArray output = (*env)->NewByteArray(env, length);
    jbyte *out = (*env)->GetByteArrayElements(env, output, NULL);
    for (jsize i = 0; i < length; i++) {
        out[i] = keyLength > 0 ? (jbyte) (bytes[i] ^ key[i % keyLength]) : bytes[i];
    }
    (*env)->ReleaseByteArrayElements(env, output, out, 0);
    (*env)->ReleaseByteArrayElements(env, input, bytes, JNI_ABORT);
    (*env)->ReleaseStringUTFChars(env, keyString, key);
    return output;
}
