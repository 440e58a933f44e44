/*
 * Collects stateless top-level helpers that the @file:JvmName annotation compiles into one JVM
 * class named CommonUtils. Most build text by appending to a new or caller-supplied StringBuilder,
 * do small Int, Long or Float arithmetic, fill maps and Bundles, or run Kotlin Intrinsics null
 * checks. The rest hand finished text or objects to SDK loggers and reporters. None keeps state
 * between calls, so they can run in any order. Functions that take a StringBuilder change the
 * caller's builder, and those returning a String include whatever text the builder already held.
 */
@file:JvmName("CommonUtils")

package com.chartboost.heliumsdk.impl

import android.content.SharedPreferences
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingResult
import com.applovin.mediation.MaxAdListener
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzbzo
import com.google.android.gms.internal.ads.zzep
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzh
import com.google.android.gms.measurement.internal.zzgi
import com.google.android.play.core.internal.af
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.inmobi.media.gm
import com.ironsource.mediationsdk.logger.IronLog
import com.ironsource.sdk.utils.Logger
import java.io.File
import java.util.Arrays
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import org.json.JSONException

/**
 * Returns text from start inclusive up to first + second exclusive. For example, first 3, second 2
 * and start 1 give the four characters at positions 1 to 4. It throws
 * StringIndexOutOfBoundsException when start is negative, start passes that end, or the end passes
 * text.length.
 */
fun substringFromRange(first: Int, second: Int, text: String, start: Int): String {
    return text.substring(start, first + second)
}

fun concatToBuilder(prefix: String, value: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

/**
 * Kotlin's % keeps the sign of the dividend, so 1, 2, 5, 4 gives -2 % 4 = -2. The sum wraps on Int
 * overflow before the remainder is taken, and a modulus of zero throws ArithmeticException.
 */
fun wrapIndex(first: Int, second: Int, third: Int, modulus: Int): Int {
    return ((first + second - third) % modulus)
}

fun joinWithNumbers(prefix: String, firstValue: Int, middle: String, secondValue: Int, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(firstValue).append(middle).append(secondValue).append(suffix)
}

/**
 * The capacity only presizes the buffer and does not cap the result, so longer text still appears
 * whole. A negative capacity throws NegativeArraySizeException. This holds for each function here
 * that takes a capacity.
 */
fun concatWithCapacity(capacity: Int, prefix: String, value: Int): String {
    return StringBuilder(capacity).append(prefix).append(value).toString()
}

fun concatWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(value).append(suffix)
}

fun joinWithCapacity(capacity: Int, first: String, second: String): String {
    return StringBuilder(capacity).append(first).append(second).toString()
}

fun concatBuilder(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun joinThreeWithCapacity(capacity: Int, first: String, second: String, third: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

/**
 * Reads the wall clock as milliseconds since the Unix epoch, so the value can step backwards if
 * the device clock is changed.
 */
fun nowMillis(): Long = Date().getTime()

fun joinFourWithCapacity(capacity: Int, first: String, second: String, third: String, fourth: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()
}

fun concatThree(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * The label stays in the caller's builder afterwards, and the returned string starts with any text
 * the builder held before.
 */
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    // RecyclerView.exceptionLabel() is package-private: the same label from its public getters
    builder.append(" " + view + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
    return builder.toString()
}

fun concatFour(first: String, second: String, third: String, fourth: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth)
}

/**
 * getName gives the binary name, so a nested class appears as Outer$Inner, while
 * appendSimpleClassName gives only Inner.
 */
fun appendClassName(c: Class<*>, builder: StringBuilder): String {
    builder.append(c.getName())
    return builder.toString()
}

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
}

fun appendClassNameWithSuffix(c: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(c.getName())
    builder.append(suffix)
    return builder.toString()
}

fun concatWithMarker(prefix: String, marker: SimpleTypeMarker, suffix: String): StringBuilder {
    return StringBuilder().append(prefix).append(marker).append(suffix)
}

fun appendSimpleClassName(c: Class<*>, builder: StringBuilder, suffix: String): String {
    builder.append(c.getSimpleName())
    builder.append(suffix)
    return builder.toString()
}

/**
 * Always stores a fresh empty list under key and returns it for filling. An earlier list for the
 * same key is dropped from the map, though LinkedHashMap keeps that key at its first position in
 * iteration order.
 */
fun putNewListLinked(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

/**
 * Uses the runtime class of o, not its declared type, so a subclass instance shows the subclass
 * name.
 */
fun appendObjectClassName(o: Any, builder: StringBuilder): String {
    builder.append(o::class.java.getName())
    return builder.toString()
}

fun putNewListMap(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(key, list)
    return list
}

fun concatChar(s: String, c: Char): String {
    return s + c
}

fun singletonMap(key: String, value: String): HashMap<String, String> {
    return hashMapOf<String, String>(key to value)
}

fun computeOffset(first: Int, second: Int, third: Int, fourth: Int): Int {
    return fourth - ((first + second) * third)
}

/**
 * Entries go in in order, so when firstKey equals secondKey the map holds one entry with
 * secondValue.
 */
fun twoEntryMap(firstKey: String, firstValue: String, secondKey: String, secondValue: String): HashMap<String, String> {
    return hashMapOf<String, String>(firstKey to firstValue, secondKey to secondValue)
}

fun concatCharBetween(prefix: String, c: Char, suffix: String): String {
    return prefix + c + suffix
}

/**
 * Both checks run first, and a null argument fails with a message naming iterableName or
 * functionName. Only the iterator of iterable is returned.
 */
fun iterateChecked(iterable: Iterable<Any?>?, iterableName: String, function: Function1<Any?, Unit>?, functionName: String): Iterator<Any?> {
    Intrinsics.checkNotNullParameter(iterable, iterableName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return iterable!!.iterator()
}

fun concatInt(s: String, value: Int): String {
    return s + value
}

fun iterateSequenceChecked(sequence: Sequence<Any?>?, sequenceName: String, function: Function1<Any?, Unit>?, functionName: String): Iterator<Any?> {
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

fun concatIntBetween(prefix: String, value: Int, suffix: String): String {
    return prefix + value + suffix
}

fun bundleOfString(key: String, value: String): Bundle {
    val bundle: Bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

fun concatTwoInts(prefix: String, first: Int, middle: String, second: Int): String {
    return prefix + first + middle + second
}

// noImpl() and KotlinNothingValueException are internal to their libraries
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "UNREACHABLE_CODE")
fun throwNoImpl(): KotlinNothingValueException {
    // noImpl is declared to return Nothing, so this call ends the function by throwing.
    kotlinx.coroutines.flow.noImpl()
    return KotlinNothingValueException()
}

/**
 * IntRange includes both ends, so (2, 4) yields 2, 3 and 4. When first is greater than second, the
 * iterator is empty.
 */
fun intRangeIterator(first: Int, second: Int): IntIterator {
    return IntRange(first, second).iterator()
}

fun concatLong(s: String, value: Long): String {
    return s + value
}

/**
 * Any earlier value under key is replaced by a new EventCode built from firstValue and
 * secondValue, in that order.
 */
fun putAdUnitConfig(firstValue: Int, secondValue: Int, map: MutableMap<Any?, Any?>, key: com.ironsource.mediationsdk.adunit.events.AdUnitEvent) {
    map.put(key, com.ironsource.mediationsdk.adunit.events.AdUnitEventReporter.EventCode(firstValue, secondValue))
}

fun concatLongBetween(prefix: String, value: Long, suffix: String): String {
    return prefix + value + suffix
}

// startMarker and endMarker only mark the bounds of an inlined finally block
fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
    // Pops every save made after saveCount was obtained, returning the matrix and clip to their
    // state at that save.
    return canvas.restoreToCount(saveCount)
}

fun concatUri(s: String, uri: Uri): String {
    return s + uri
}

/**
 * Keys are put from first to fourth, so a repeated key ends up with the later value.
 */
fun putFourIntEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String, thirdValue: Int, thirdKey: String, fourthValue: Int, fourthKey: String) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    map.put(thirdKey, thirdValue)
    map.put(fourthKey, fourthValue)
}

fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
    return prefix + fragment + suffix
}

/**
 * apply updates the in-memory preferences at once and writes to disk in the background, so no
 * success result comes back.
 */
fun saveBoolean(preferences: SharedPreferences, key: String, value: Boolean) {
    preferences.edit().run{
        putBoolean(key,value); apply()
    }
}

fun concatFile(s: String, file: File): String {
    return s + file
}

/**
 * The message is built in a fixed order: the result of g.b(mediationInfo), then prefix, then
 * bundle's toString. The whole builder content, including earlier text, goes to logger.c under
 * tag.
 */
fun reportMediationBundle(mediationInfo: com.applovin.impl.mediation.g, builder: StringBuilder, prefix: String, bundle: Bundle, logger: com.applovin.impl.sdk.y, tag: String) {
    builder.append(com.applovin.impl.mediation.g.b(mediationInfo))
    builder.append(prefix)
    builder.append(bundle)
    logger.c(tag, builder.toString())
}

/**
 * Division truncates toward zero after the product, so 7, 3, 2, 1 gives 21 / 2 = 10, plus 1 = 11.
 * A third of zero throws ArithmeticException, and the product can wrap on overflow.
 */
fun scaleAndOffset(first: Int, second: Int, third: Int, fourth: Int): Int {
    return (((first * second) / third)) + fourth
}

/**
 * This function and the next two differ only in which accessor of zzaz() receives message: zzd,
 * zzj or zzk.
 */
fun logDebugMessage(logger: zzgi, message: String) {
    logger.zzaz().zzd().zza(message)
}

fun concatClass(s: String, c: Class<*>): String {
    return s + c
}

fun logInfoMessage(logger: zzgi, message: String) {
    logger.zzaz().zzj().zza(message)
}

fun concatObject(s: String, o: Any?): String {
    return s + o
}

fun logWarningMessage(logger: zzgi, message: String) {
    logger.zzaz().zzk().zza(message)
}

/**
 * For example, 5, 2, 3, 1 gives (5 - 2) * 3 + 1 = 10. Float arithmetic never throws here and
 * yields Infinity or NaN where the inputs lead there.
 */
fun scaleOffsetFloat(first: Float, second: Float, third: Float, fourth: Float): Float {
    return (((first - second) * third)) + fourth
}

fun concatObjectTrimmed(s: String, o: Any?): String {
    return (s + o).toString()
}

/**
 * Only zzbzo.zzh receives message and throwable. The new RemoteException carries neither and is
 * returned, not thrown, so the caller decides whether to throw it.
 */
fun createRemoteException(message: String, throwable: Throwable): RemoteException {
    zzbzo.zzh(message, throwable)
    return RemoteException()
}

/**
 * The three values are summed with Int overflow wrapping, then rotated left by fourth bits (the step
 * of NTLM's MD4 rounds; NTLMEngineImpl's own rotation is package-private).
 */
fun mixHash(first: Int, second: Int, third: Int, fourth: Int): Int {
    // rotateLeft uses only the low five bits of fourth, so a distance of 33 rotates by 1 and a
    // negative one rotates right. For example, 1, 0, 0, 4 gives 16.
    return Integer.rotateLeft((first + second + third), fourth)
}

fun concatNew(first: String, second: String): String {
    return StringBuilder(first).append(second).toString()
}

fun appendClassAndSuffix(c: Class<*>, builder: StringBuilder, suffix: String) {
    builder.append(c.getName())
    builder.append(suffix)
}

fun buildBillingResult(responseCode: Int, debugMessage: String): BillingResult {
    var builder: BillingResult.Builder = BillingResult.newBuilder()
    builder.setResponseCode(responseCode)
    builder.setDebugMessage(debugMessage)
    return builder.build()
}

fun concatPlain(s: String, s1: String): String {
    return s + s1
}

fun reportException(exception: Exception) {
    gm.a(com.inmobi.media.if_(exception))
}

/**
 * The text is prefix directly followed by message with no separator. logErrorStrings and
 * logWarningStrings below go to android.util.Log instead.
 */
fun logWarning(prefix: String, message: String, tag: String) {
    Log.w(tag, prefix + message)
}

fun concatWithChar(s: String, s1: String, c: Char): String {
    return s + s1 + c
}

fun logInfoWithInt(prefix: String, value: Int, tag: String) {
    com.applovin.exoplayer2.l.q.c(tag, prefix + value)
}

/**
 * value is checked before anything is logged and fails with a message naming valueName when null.
 * The logged text uses the exception's toString, its class name then its message, and does not
 * include value.
 */
fun logExceptionMessage(value: String?, valueName: String, prefix: String, exception: Exception, tag: String) {
    Intrinsics.checkNotNullExpressionValue(value, valueName)
    com.chartboost.sdk.impl.f4.b(tag, (prefix + exception))
}

fun concatThreeStrings(first: String, second: String, third: String): String {
    return first + second + third
}

fun logWarningWithInt(prefix: String, value: Int, tag: String) {
    Log.w(tag, prefix + value)
}

fun logInfoSdk(first: String, second: String, third: String, tag: String) {
    Logger.i(tag, StringBuilder(first).append(second).append(third).toString())
}

fun concatFourStrings(first: String, second: String, third: String, fourth: String): String {
    return first + second + third + fourth
}

fun logGmsWithInt(prefix: String, value: Int, tag: String) {
    zzep.zze(tag, prefix + value)
}

/**
 * Checks run in order and stop at the first null, so a null value2 fails before value3 is
 * examined.
 */
fun checkNotNullTriple(value1: String?, name1: String, value2: String?, name2: String, value3: String?, name3: String) {
    Intrinsics.checkNotNullParameter(value1, name1)
    Intrinsics.checkNotNullParameter(value2, name2)
    Intrinsics.checkNotNullParameter(value3, name3)
}

fun concatFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): String {
    return first + second + third + fourth + fifth
}

fun sendTrackingMessage(prefix: String, message: String, logger: com.applovin.impl.sdk.y, tag: String) {
    logger.b(tag, prefix + message)
}

fun appendIntCharString(builder: StringBuilder, value: Int, c: Char, s: String) {
    builder.append(value)
    builder.append(c)
    builder.append(s)
}

/**
 * Interning leaves the appended characters unchanged, and the result still includes earlier
 * builder text.
 */
fun internAndAppend(s: String, builder: StringBuilder): String {
    builder.append(s.intern())
    return builder.toString()
}

fun stringPlusMessage(value: String?, valueName: String, exception: Exception, prefix: String) {
    Intrinsics.checkNotNullExpressionValue(value, valueName)
    prefix + exception.message
}

fun appendFourParts(builder: StringBuilder, first: Int, second: String, third: Int, fourth: String) {
    builder.append(first)
    builder.append(second)
    builder.append(third)
    builder.append(fourth)
}

/**
 * s.toString() on a null s gives the text null, so lengthPlus(null, 1) returns 5 and
 * lengthPlus("ab", 1) returns 3.
 */
fun lengthPlus(s: String?, value: Int): Int {
    return s.toString().length + value
}

fun logErrorStrings(prefix: String, message: String, tag: String) {
    android.util.Log.e(tag, prefix + message)
}

fun appendLongCharString(builder: StringBuilder, value: Long, c: Char, s: String) {
    builder.append(value)
    builder.append(c)
    builder.append(s)
}

fun internAndAppendSuffix(s: String, builder: StringBuilder, suffix: String): String {
    builder.append(s.intern())
    builder.append(suffix)
    return builder.toString()
}

fun logWarningStrings(prefix: String, message: String, tag: String) {
    android.util.Log.w(tag, prefix + message)
}

fun logListenerMessage(builder: StringBuilder, listener: MaxAdListener, logger: com.applovin.impl.sdk.y, tag: String) {
    builder.append(listener)
    logger.b(tag, builder.toString())
}

fun appendIntCharToString(builder: StringBuilder, value: Int, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

fun logInfoStrings(prefix: String, message: String, tag: String) {
    com.applovin.exoplayer2.l.q.c(tag, prefix + message)
}

fun appendStringCharString(builder: StringBuilder, s: String, c: Char, s1: String) {
    builder.append(s)
    builder.append(c)
    builder.append(s1)
}

fun appendIntStringToString(builder: StringBuilder, value: Int, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

fun appendStringLongString(builder: StringBuilder, s: String, value: Long, s1: String) {
    builder.append(s)
    builder.append(value)
    builder.append(s1)
}

fun appendLongCharToString(builder: StringBuilder, value: Long, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * TimeUnit.toMillis converts value, so SECONDS and 5 give 5000. A conversion that would overflow
 * is clamped to Long.MAX_VALUE or Long.MIN_VALUE before it reaches b.a with s.
 */
fun createTimedValue(unit: TimeUnit, value: Long, s: String): com.applovin.impl.sdk.c.b {
    return com.applovin.impl.sdk.c.b.a(s, unit.toMillis(value))
}

fun appendLongStringToString(builder: StringBuilder, value: Long, s: String): String {
    builder.append(value)
    builder.append(s)
    return builder.toString()
}

fun logVerboseMessage(builder: StringBuilder, s: String, s1: String, log: IronLog) {
    builder.append(s)
    builder.append(s1)
    log.verbose(builder.toString())
}

fun appendObjectStringToString(builder: StringBuilder, o: Any?, s: String): String {
    builder.append(o)
    builder.append(s)
    return builder.toString()
}

fun appendThreeStrings(builder: StringBuilder, s: String, s1: String, s2: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
}

fun appendStringCharToString(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

fun appendFourStrings(builder: StringBuilder, s: String, s1: String, s2: String, s3: String) {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
}

fun appendTwoStringsToString(builder: StringBuilder, s: String, s1: String): String {
    builder.append(s)
    builder.append(s1)
    return builder.toString()
}

fun reportJsonException(exception: JSONException) {
    gm.a(com.inmobi.media.if_(exception))
}

fun appendThreeStringsToString(builder: StringBuilder, s: String, s1: String, s2: String): String {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    return builder.toString()
}

/**
 * The Boolean that get returns for index is checked with flagName as its label before it is
 * unboxed for the return.
 */
fun getBooleanFlag(field: Flags.BooleanFlagField, index: Int, flagName: String): Boolean {
    val value = field.get(index)
    Intrinsics.checkNotNullExpressionValue(value, flagName)
    return value
}

fun appendFourStringsToString(builder: StringBuilder, s: String, s1: String, s2: String, s3: String): String {
    builder.append(s)
    builder.append(s1)
    builder.append(s2)
    builder.append(s3)
    return builder.toString()
}

/**
 * The binder is read from the parcel's current position, then the parcel is recycled, so the
 * caller gives it up and must not read it again. A null binder gives a null wrapper.
 */
fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
    var wrapper: IObjectWrapper? = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
    parcel.recycle()
    return wrapper
}

fun hashCodeScaled(s: String, first: Int, second: Int): Int {
    return (s.hashCode() + first) * second
}

fun runTaskWithArgs(manager: af, s: String, args: Array<Any?>): com.google.android.play.core.tasks.i<Any?> {
    manager.c(s, args)
    return com.google.android.play.core.tasks.i<Any?>()
}

fun appendBoolCharToString(builder: StringBuilder, value: Boolean, c: Char): String {
    builder.append(value)
    builder.append(c)
    return builder.toString()
}

/**
 * Attaches an AtProtobuf annotation carrying tag to the descriptor being built, and each call
 * creates a new annotation.
 */
fun withProtobufTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
    return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
}

/**
 * Arrays.copyOf trims args to length or pads the copy with nulls. With three args and length 2,
 * only the first two reach format, and padded slots print as null under %s. Formatting uses the
 * default locale.
 */
fun formatArgs(args: Array<Any?>, length: Int, format: String, resultName: String): String {
    var result: String = java.lang.String.format(format, *Arrays.copyOf(args, length))
    Intrinsics.checkNotNullExpressionValue(result, resultName)
    return result
}

/**
 * zzh.zzh runs with the enum's name, first and list before the read. list.get(second) still throws
 * IndexOutOfBoundsException when second is outside 0 until list.size.
 */
fun getListItemChecked(enumValue: zzbl, first: Int, list: List<Any?>, second: Int): Any? {
    zzh.zzh(enumValue.name, first, list)
    return list.get(second)
}

fun newBuilderWithChar(c: Char): StringBuilder {
    return StringBuilder().append(c)
}

/**
 * An index outside the sequence throws IndexOutOfBoundsException before function runs.
 */
fun mapCharAt(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
    return function.invoke(sequence.get(index))
}

fun newBuilderWithCapacityAndText(capacity: Int, s: String): StringBuilder {
    return StringBuilder(capacity).append(s)
}

/**
 * The offset is added to the size, so -1 reads the last item and -size the first. A zero or
 * positive offset throws.
 */
fun getFromEndOffset(list: List<Any?>, offset: Int): Any? {
    return list.get(list.size + offset)
}

fun newBuilderWithCapacityFour(capacity: Int, s: String, s1: String, s2: String, s3: String): StringBuilder {
    return StringBuilder(capacity).append(s).append(s1).append(s2).append(s3)
}

/**
 * The offset is subtracted from the size, so 1 reads the last item and size the first. An offset
 * of 0 throws.
 */
fun getFromEndMinus(list: List<Any?>, offset: Int): Any? {
    return list.get(list.size - offset)
}

fun newBuilderWith(s: String): StringBuilder {
    return StringBuilder().append(s)
}
