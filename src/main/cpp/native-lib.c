// native-lib: the server base URLs of utils/Constants. They come from the JVM system properties
// daraleftaa.sws_url and daraleftaa.sws_urladmin, which point at the backend; the default is this machine.
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                              "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, name),
                                                    (*env)->NewStringUTF(env, "http://127.0.0.1:8080/"));
}

JNIEXPORT jstring JNICALL
Java_com_selbevex_daraleftaa_utils_Constants_stringFromJNISWS_1URL(JNIEnv *env, jclass clazz) {
    return property(env, "daraleftaa.sws_url");
}

JNIEXPORT jstring JNICALL
Java_com_selbevex_daraleftaa_utils_Constants_stringFromJNISWS_1URLADMIN(JNIEnv *env, jclass clazz) {
    return property(env, "daraleftaa.sws_urladmin");
}
