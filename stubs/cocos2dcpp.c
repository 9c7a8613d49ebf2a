/* Stand-in for the game's native library (libcocos2dcpp): the one native that Java calls. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_velnelin_SDKPay_nativePayCallback(JNIEnv *env, jclass cls, jint state, jstring payInfo) {
    const char *info = payInfo ? (*env)->GetStringUTFChars(env, payInfo, NULL) : NULL;
    printf("cocos2dcpp: nativePayCallback state=%d payInfo=%s\n", (int) state, info ? info : "(null)");
    fflush(stdout);
    if (info) (*env)->ReleaseStringUTFChars(env, payInfo, info);
}
