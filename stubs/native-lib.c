/* Stand-in for the app's native library: it returns a placeholder of the key's shape (at least
   16 characters), not a key. Built by gcc during the Maven build for the test JVM. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_com_nt_telugucalendar_FullImage_stringFromJNI(JNIEnv *env, jobject thiz) {
    return (*env)->NewStringUTF(env, "placeholder-not-a-key-0000000000");
}
