/* Stand-in for the engine's native side of plugin.tpnlibrarybase.LuaCallback: each native method
 * only hands the call to org.love2d.android.LuaCallbackBridge, which keeps the Lua functions. */
#include <jni.h>

static jclass bridge(JNIEnv *env) {
    return (*env)->FindClass(env, "org/love2d/android/LuaCallbackBridge");
}

static jfieldID handleField(JNIEnv *env, jobject self) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "loveLuaCallback", "J");
}

JNIEXPORT void JNICALL Java_plugin_tpnlibrarybase_LuaCallback_setLuaCallbackFromLua(JNIEnv *env, jobject self, jobject luaState, jint index) {
    jclass c = bridge(env);
    jmethodID keep = (*env)->GetStaticMethodID(env, c, "keep", "(Lcom/naef/jnlua/LuaState;I)J");
    jlong handle = (*env)->CallStaticLongMethod(env, c, keep, luaState, index);
    (*env)->SetLongField(env, self, handleField(env, self), handle);
}

JNIEXPORT void JNICALL Java_plugin_tpnlibrarybase_LuaCallback_internalLoveInvokeWith(JNIEnv *env, jobject self, jobjectArray arguments) {
    jclass c = bridge(env);
    jmethodID invoke = (*env)->GetStaticMethodID(env, c, "invoke", "(J[Ljava/lang/Object;)V");
    (*env)->CallStaticVoidMethod(env, c, invoke, (*env)->GetLongField(env, self, handleField(env, self)), arguments);
}

JNIEXPORT void JNICALL Java_plugin_tpnlibrarybase_LuaCallback_releaseLuaCallback(JNIEnv *env, jobject self) {
    jclass c = bridge(env);
    jmethodID release = (*env)->GetStaticMethodID(env, c, "release", "(J)V");
    jfieldID field = handleField(env, self);
    (*env)->CallStaticVoidMethod(env, c, release, (*env)->GetLongField(env, self, field));
    (*env)->SetLongField(env, self, field, 0);
}
