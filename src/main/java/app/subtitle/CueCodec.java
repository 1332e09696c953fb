/*
 * Converts between subtitle cues and Android Bundles, parses three kinds of serialized AES keys,
 * creates a detached camera surface, builds empty containers and handles an "update" method call
 * from a message channel. One class serves all of these roles, and the int chosen at construction
 * decides which branch each shared interface method takes. Cue encoding (kind 23) writes every
 * field and tags each custom span with a type code, and decoding (kind 22) reads those same keys
 * and codes back. The "update" handler copies its arguments into EventChannel's static fields and
 * only then posts a dispatch task to the main handler. No method depends on another having been
 * called first.
 */
package app.subtitle;

import camera.SurfaceCallbackHandler;
import camera.SurfaceRequest;

import executor.MainExecutor;

import keyset.AeadEntryBuilder;
import keyset.ProtoSerialization;

import com.google.crypto.tink.KeysetHandle;

import function.Supplier;

import container.CacheMap;
import container.Holder;

import task.Provider;
import task.Request;

import activity.ActivityCallback;

import result.Result;

import aead.AesCtrHmacParameters;
import aead.AesGcmParameters;
import aead.HashTypeConverter;
import aead.KeyHandle;
import aead.OutputPrefix;

import messaging.MethodCall;
import messaging.MethodCallHandler;
import messaging.MethodResult;

import text.Cue;
import text.ColorSpan;
import text.CombineSpan;
import text.FontSpan;
import text.SpanBundler;

import com.google.common.base.Preconditions;

import serializer.KeysetSerializer;

import registry.KeyDataWrapper;
import registry.KeyTypeManager;

import builder.AesCtrHmacKeyParams;

import surface.SurfaceReleaser;

import secret.KeyManagerClass;
import secret.PrimitiveSetWrapper;
import secret.KeyBytes;

import keybuild.KeyBuilder;

import time.TimestampValue;

import primitive.KeyPrimitive;

import systemchannels.ResultWrapper;

import app.audio.DispatchTask;
import app.audio.EventChannel;
import app.audio.Target;

import convert.Converter;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.proto.AesEaxKey;

import bytes.SecretBytes;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import component.KeyManagerRegistry;
import component.ClassToken;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Surface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Every interface method that switches on kind treats any value it does not name as its default,
 * so the same instance can answer calls from several interfaces with unrelated results.
 */
public final class CueCodec implements Provider, Supplier, MethodCallHandler, SurfaceCallbackHandler, KeyManagerRegistry, Holder, ActivityCallback, Converter, KeyTypeManager {
    // Selects which behaviour each shared method performs
    public final int kind;

    /**
     * The kind is fixed for the life of the instance because the field is final.
     */
    public CueCodec(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 26 appears in no switch, so this instance always takes the default branches: a TreeMap
     * from createContainer, a row-count test from apply, AES-GCM parsing from parseKey and -1 from
     * resolve.
     */
    public CueCodec(ResultWrapper resultWrapper) {
        this.kind = 26;
    }

    @Override
    public final Object createContainer() {
        // Kinds 8 to 15 each pick one container type, and any other kind, for example 0 or 26,
        // gets a TreeMap. Each call returns a new empty instance.
        switch (this.kind) {
            case 8:
                return new LinkedHashMap();
            case 9:
                return new CacheMap(true);
            case 10:
                return new TreeSet();
            case 11:
                return new LinkedHashSet();
            case 12:
                return new ArrayDeque();
            case 13:
                return new ArrayList();
            case 14:
                return new ConcurrentSkipListMap();
            case 15:
                return new ConcurrentHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Kinds 3, 21, 22, 23 and 24 have their own conversions, and every other kind treats the
        // argument as a Cursor.
        switch (this.kind) {
            case 3: {
                KeysetHandle keysetHandle = (KeysetHandle) obj;
                keysetHandle.getClass();
                KeysetSerializer keysetSerializer = ProtoSerialization.serializer;
                keysetSerializer.getClass();
                // The keyset is written to an in-memory stream, and whatever bytes the serializer
                // had written are returned, even if the write ends in an IOException.
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    keysetSerializer.write(keysetHandle, outputStream);
                } catch (IOException ignored) {
                }
                return outputStream.toByteArray();
            }
            case 21:
                // The value is passed through unchanged, so the only effect is the cast, which
                // throws ClassCastException for anything that is not a Result.
                return (Result) obj;
            case 22: {
                Bundle bundle = (Bundle) obj;
                // Reads a Bundle in the layout that kind 23 writes. The custom spans are rebuilt
                // on a SpannableString only when both the text and the span list are present.
                CharSequence text = bundle.getCharSequence(Cue.KEY_TEXT);
                if (text != null) {
                    ArrayList spanBundles = bundle.getParcelableArrayList(Cue.KEY_CUSTOM_SPANS);
                    if (spanBundles != null) {
                        SpannableString spannable = SpannableString.valueOf(text);
                        // Type codes match the encoder: 1 is a font span, 2 a color span and 3 a
                        // combine span. A bundle with no type reads as -1 and, like any other
                        // unknown code, adds no span.
                        for (Bundle spanBundle : (ArrayList<Bundle>) spanBundles) {
                            int start = spanBundle.getInt(SpanBundler.KEY_START);
                            int end = spanBundle.getInt(SpanBundler.KEY_END);
                            int flags = spanBundle.getInt(SpanBundler.KEY_FLAGS);
                            int spanType = spanBundle.getInt(SpanBundler.KEY_TYPE, -1);
                            Bundle params = spanBundle.getBundle(SpanBundler.KEY_PARAMS);
                            if (spanType != 1) {
                                if (spanType != 2) {
                                    if (spanType == 3) {
                                        spannable.setSpan(new CombineSpan(), start, end, flags);
                                    }
                                } else {
                                    // getClass makes a color span that has no params bundle fail
                                    // with NullPointerException instead of continuing with missing
                                    // values.
                                    params.getClass();
                                    spannable.setSpan(new ColorSpan(params.getInt(ColorSpan.KEY_SHAPE), params.getInt(ColorSpan.KEY_FILL), params.getInt(ColorSpan.KEY_POSITION)), start, end, flags);
                                }
                            } else {
                                params.getClass();
                                // The font span's text is required, and a missing string throws
                                // NullPointerException from requireNonNull.
                                spannable.setSpan(new FontSpan(Objects.requireNonNull(params.getString(FontSpan.KEY_TEXT)), params.getInt(FontSpan.KEY_POSITION)), start, end, flags);
                            }
                        }
                        // The spanned copy replaces the text only when a span list was stored, so
                        // text without spans stays as the original CharSequence.
                        text = spannable;
                    }
                }
                Layout.Alignment alignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT);
                if (alignment == null) {
                    alignment = null;
                }
                Layout.Alignment multiRowAlignment = null;
                Layout.Alignment storedMultiRowAlignment = (Layout.Alignment) bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT);
                if (storedMultiRowAlignment != null) {
                    multiRowAlignment = storedMultiRowAlignment;
                }
                // A Bitmap stored as a parcelable wins. Otherwise the PNG bytes that kind 23
                // writes are decoded, and a bitmap is null only when neither key is present.
                Bitmap bitmap = (Bitmap) bundle.getParcelable(Cue.KEY_BITMAP_PARCELABLE);
                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(Cue.KEY_BITMAP_BYTES);
                    if (byteArray != null) {
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else {
                        bitmap = null;
                    }
                }
                String lineKey = Cue.KEY_LINE;
                String lineTypeKey = Cue.KEY_LINE_TYPE;
                float line;
                int lineType;
                // Line and line type are only read together
                if (bundle.containsKey(lineKey) && bundle.containsKey(lineTypeKey)) {
                    line = bundle.getFloat(lineKey);
                    lineType = bundle.getInt(lineTypeKey);
                } else {
                    // -Float.MAX_VALUE together with Integer.MIN_VALUE marks the pair as absent, and
                    // both are set together so a value never pairs with a stray type.
                    line = -Float.MAX_VALUE;
                    lineType = Integer.MIN_VALUE;
                }
                String lineAnchorKey = Cue.KEY_LINE_ANCHOR;
                // Single fields that are absent take the same markers as the pairs:
                // Integer.MIN_VALUE for ints and -Float.MAX_VALUE for floats.
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = Cue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -Float.MAX_VALUE;
                String positionAnchorKey = Cue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = Cue.KEY_TEXT_SIZE;
                String textSizeTypeKey = Cue.KEY_TEXT_SIZE_TYPE;
                float textSize;
                int textSizeType;
                // Text size and its type are only read together
                if (bundle.containsKey(textSizeKey) && bundle.containsKey(textSizeTypeKey)) {
                    textSize = bundle.getFloat(textSizeKey);
                    textSizeType = bundle.getInt(textSizeTypeKey);
                } else {
                    textSize = -Float.MAX_VALUE;
                    textSizeType = Integer.MIN_VALUE;
                }
                String sizeKey = Cue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -Float.MAX_VALUE;
                String bitmapHeightKey = Cue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -Float.MAX_VALUE;
                String windowColorKey = Cue.KEY_WINDOW_COLOR;
                int windowColor;
                boolean hasWindowColor;
                // Black is only a placeholder colour for when the key is missing. It does not by
                // itself mark the colour as set.
                if (bundle.containsKey(windowColorKey)) {
                    windowColor = bundle.getInt(windowColorKey);
                    hasWindowColor = true;
                } else {
                    windowColor = Color.BLACK;
                    hasWindowColor = false;
                }
                // The set flag needs both the stored boolean and a stored colour. For example,
                // KEY_WINDOW_COLOR_SET = true without KEY_WINDOW_COLOR gives false with
                // Color.BLACK.
                boolean windowColorSet = bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false) && hasWindowColor;
                String verticalTypeKey = Cue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearDegreesKey = Cue.KEY_SHEAR_DEGREES;
                // Shear uses 0 rather than an absent marker when missing, so a cue without the key
                // is drawn unsheared.
                float shearDegrees = 0.0f;
                if (bundle.containsKey(shearDegreesKey)) {
                    shearDegrees = bundle.getFloat(shearDegreesKey);
                }
                // In this argument list textSizeType comes before textSize, while line comes
                // before lineType. Keep that order when editing.
                return new Cue(text, alignment, multiRowAlignment, bitmap, line, lineType, lineAnchor, position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, windowColor, verticalType, shearDegrees);
            }
            case 23: {
                // Builds the Bundle that kind 22 reads. Custom spans are stored as a list of
                // per-span bundles with type codes 1, 2 and 3.
                Cue cue = (Cue) obj;
                Bundle bundle = new Bundle();
                CharSequence text = cue.text;
                if (text != null) {
                    bundle.putCharSequence(Cue.KEY_TEXT, text);
                    if (text instanceof Spanned) {
                        Spanned spanned = (Spanned) text;
                        String startKey = SpanBundler.KEY_START;
                        ArrayList spanBundles = new ArrayList();
                        // Spans are collected one class at a time, so the list holds all font
                        // spans, then all color spans, then all combine spans, whatever their
                        // positions in the text.
                        for (FontSpan fontSpan : (FontSpan[]) spanned.getSpans(0, spanned.length(), FontSpan.class)) {
                            Bundle fontBundle = new Bundle();
                            fontBundle.putString(FontSpan.KEY_TEXT, fontSpan.text);
                            fontBundle.putInt(FontSpan.KEY_POSITION, fontSpan.position);
                            spanBundles.add(SpanBundler.bundleSpan(spanned, fontSpan, 1, fontBundle));
                        }
                        for (ColorSpan colorSpan : (ColorSpan[]) spanned.getSpans(0, spanned.length(), ColorSpan.class)) {
                            Bundle colorBundle = new Bundle();
                            colorBundle.putInt(ColorSpan.KEY_SHAPE, colorSpan.shape);
                            colorBundle.putInt(ColorSpan.KEY_FILL, colorSpan.fill);
                            colorBundle.putInt(ColorSpan.KEY_POSITION, colorSpan.position);
                            spanBundles.add(SpanBundler.bundleSpan(spanned, colorSpan, 2, colorBundle));
                        }
                        for (CombineSpan combineSpan : (CombineSpan[]) spanned.getSpans(0, spanned.length(), CombineSpan.class)) {
                            // Combine spans carry no parameters, so null is passed as their params
                            // bundle, and the decoder never reads params for type 3.
                            spanBundles.add(SpanBundler.bundleSpan(spanned, combineSpan, 3, null));
                        }
                        // The list key is left out when no known spans exist, so decoding keeps
                        // such text as it was instead of copying it into a SpannableString.
                        if (!spanBundles.isEmpty()) {
                            bundle.putParcelableArrayList(Cue.KEY_CUSTOM_SPANS, spanBundles);
                        }
                    }
                }
                // Every scalar is written even when it holds an absent marker. Bundles from here
                // therefore pass all of the decoder's containsKey checks, and the markers come
                // back unchanged.
                bundle.putSerializable(Cue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                bundle.putSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                bundle.putFloat(Cue.KEY_LINE, cue.line);
                bundle.putInt(Cue.KEY_LINE_TYPE, cue.lineType);
                bundle.putInt(Cue.KEY_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(Cue.KEY_POSITION, cue.position);
                bundle.putInt(Cue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                bundle.putInt(Cue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                bundle.putFloat(Cue.KEY_TEXT_SIZE, cue.textSize);
                bundle.putFloat(Cue.KEY_SIZE, cue.size);
                bundle.putFloat(Cue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                bundle.putBoolean(Cue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                bundle.putInt(Cue.KEY_WINDOW_COLOR, cue.windowColor);
                bundle.putInt(Cue.KEY_VERTICAL_TYPE, cue.verticalType);
                bundle.putFloat(Cue.KEY_SHEAR_DEGREES, cue.shearDegrees);
                Bitmap bitmap = cue.bitmap;
                if (bitmap != null) {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument of 0 does not reduce the image.
                    // checkState throws IllegalStateException if compress reports failure.
                    Preconditions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream));
                    bundle.putByteArray(Cue.KEY_BITMAP_BYTES, byteArrayOutputStream.toByteArray());
                }
                return bundle;
            }
            case 24: {
                long timestamp = ((TimestampValue) obj).timestamp;
                // Only that single timestamp value maps to 0. Because the ternary mixes an int
                // with a Long, 0 is widened and boxed, so the result is a Long in both cases.
                return timestamp == -9223372036854775807L ? 0 : Long.valueOf(timestamp);
            }
            default:
                // Returns a Boolean that is true when the cursor has at least one row and false
                // for an empty cursor.
                return ((Cursor) obj).getCount() > 0;
        }
    }

    @Override
    public final KeyPrimitive parseKey(KeyDataWrapper serialization) throws GeneralSecurityException {
        // Kind 27 parses AES-CTR-HMAC, kind 28 parses AES-EAX and every other kind parses AES-GCM.
        // Each path checks the type URL, version and sizes before any key object is built.
        switch (this.kind) {
            case 27:
                // A wrong type URL throws IllegalArgumentException rather than
                // GeneralSecurityException, and it does so before the value bytes are parsed.
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseKey");
                }
                try {
                    AesCtrHmacAeadKey keyProto = AesCtrHmacAeadKey.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    // Only keys of version 0 pass. Any other version stops parsing before the
                    // sizes are checked.
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    // All builder fields are reset and the variant starts at DEFAULT, so a value
                    // left unset by the checks below cannot carry over.
                    AesCtrHmacKeyParams aesCtrHmacKeyParams = new AesCtrHmacKeyParams();
                    aesCtrHmacKeyParams.aesKeySize = null;
                    aesCtrHmacKeyParams.hmacKeySize = null;
                    aesCtrHmacKeyParams.tagSize = null;
                    aesCtrHmacKeyParams.hashType = null;
                    aesCtrHmacKeyParams.variant = OutputPrefix.DEFAULT;
                    int aesKeySize = keyProto.getAesCtrKey().getKeyValue().size();
                    // The AES part must be exactly 16, 24 or 32 bytes. A 20-byte key, for example,
                    // throws InvalidAlgorithmParameterException.
                    if (aesKeySize != 16 && aesKeySize != 24 && aesKeySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(aesKeySize)));
                    }
                    aesCtrHmacKeyParams.aesKeySize = aesKeySize;
                    int hmacKeySize = keyProto.getHmacKey().getKeyValue().size();
                    // The HMAC key has only a lower bound of 16 bytes, so 16, 32 or 64 bytes all
                    // pass.
                    if (hmacKeySize < 16) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; HMAC key must be at least 16 bytes", Integer.valueOf(hmacKeySize)));
                    }
                    aesCtrHmacKeyParams.hmacKeySize = hmacKeySize;
                    int tagSize = keyProto.getHmacKey().getParams().getTagSize();
                    // Tags shorter than 10 bytes are rejected, and there is no upper bound here.
                    if (tagSize < 10) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", Integer.valueOf(tagSize)));
                    }
                    aesCtrHmacKeyParams.tagSize = tagSize;
                    aesCtrHmacKeyParams.hashType = HashTypeConverter.toHashType(keyProto.getHmacKey().getParams().getHash());
                    // The variant comes from the serialization's output-prefix type, not from the
                    // key proto.
                    aesCtrHmacKeyParams.variant = HashTypeConverter.toVariant((OutputPrefixType) serialization.outputPrefix);
                    KeyHandle parameters = aesCtrHmacKeyParams.build();
                    AeadEntryBuilder aeadEntryBuilder = new AeadEntryBuilder(10, false);
                    aeadEntryBuilder.aesKeyBytes = null;
                    aeadEntryBuilder.hmacKeyBytes = null;
                    aeadEntryBuilder.idRequirement = null;
                    aeadEntryBuilder.parameters = parameters;
                    // Both key parts are copied from the proto bytes into separate KeyBytes, so
                    // the AES and HMAC material stay distinct in the built entry.
                    aeadEntryBuilder.aesKeyBytes = new KeyBytes(27, SecretBytes.copyFrom(keyProto.getAesCtrKey().getKeyValue().toByteArray()));
                    aeadEntryBuilder.hmacKeyBytes = new KeyBytes(27, SecretBytes.copyFrom(keyProto.getHmacKey().getKeyValue().toByteArray()));
                    // The ID requirement is taken from the serialization as an Integer and may be
                    // null.
                    aeadEntryBuilder.idRequirement = (Integer) serialization.idRequirement;
                    return aeadEntryBuilder.build();
                } catch (InvalidProtocolBufferException e) {
                    // A protobuf parse failure is rethrown with a fixed message, and the original
                    // exception is not attached as the cause.
                    throw new GeneralSecurityException("Parsing AesCtrHmacAeadKey failed");
                }
            case 28:
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters");
                }
                try {
                    AesEaxKey keyProto = AesEaxKey.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    int ivSize = keyProto.getParams().getIvSize();
                    // The IV must be 12 or 16 bytes. For example, an 8-byte IV throws
                    // GeneralSecurityException.
                    if (ivSize != 12 && ivSize != 16) {
                        throw new GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)));
                    }
                    OutputPrefix variant = HashTypeConverter.toVariant((OutputPrefixType) serialization.outputPrefix);
                    // The EAX parameters take the checked key size, the checked IV size and a
                    // fixed 16, followed by the variant.
                    AesCtrHmacParameters aesCtrHmacParameters = new AesCtrHmacParameters(keySize, ivSize, 16, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(24);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = aesCtrHmacParameters;
                    keyBuilder.keyBytes = new KeyBytes(27, SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray()));
                    keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                    return keyBuilder.buildEaxKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesEaxcKey failed");
                }
            default:
                if (!((String) serialization.typeUrl).equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
                    throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
                }
                try {
                    AesGcmKey keyProto = AesGcmKey.parseFrom((ByteString) serialization.value, ExtensionRegistryLite.getEmptyRegistry());
                    if (keyProto.getVersion() != 0) {
                        throw new GeneralSecurityException("Only version 0 keys are accepted");
                    }
                    int keySize = keyProto.getKeyValue().size();
                    if (keySize != 16 && keySize != 24 && keySize != 32) {
                        throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(keySize)));
                    }
                    OutputPrefix variant = HashTypeConverter.toVariant((OutputPrefixType) serialization.outputPrefix);
                    // GCM has no IV or tag fields in its proto, so they are fixed at 12 and 16,
                    // and only the key size and variant vary.
                    AesGcmParameters aesGcmParameters = new AesGcmParameters(keySize, 12, 16, variant);
                    KeyBuilder keyBuilder = new KeyBuilder(25);
                    keyBuilder.keyBytes = null;
                    keyBuilder.idRequirement = null;
                    keyBuilder.parameters = aesGcmParameters;
                    keyBuilder.keyBytes = new KeyBytes(27, SecretBytes.copyFrom(keyProto.getKeyValue().toByteArray()));
                    keyBuilder.idRequirement = (Integer) serialization.idRequirement;
                    return keyBuilder.buildGcmKey();
                } catch (InvalidProtocolBufferException e) {
                    throw new GeneralSecurityException("Parsing AesGcmKey failed");
                }
        }
    }

    @Override
    public final void setupSurface(SurfaceRequest surfaceRequest) {
        // The texture uses texture name 0, and its buffer size is set to the requested resolution
        // so that frames arrive at that size.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        // Detaching the texture from the current GL context means the Surface can be handed out
        // without being tied to a GL thread.
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        // The releaser receives both the Surface and its texture and runs on the main executor
        // once the request is done with the surface.
        surfaceRequest.provideSurface(surface, MainExecutor.instance(), new SurfaceReleaser(0, surface, surfaceTexture));
    }

    @Override
    public final Object create(KeyDataWrapper container) {
        // Collects every registered entry of KeyManagerClass from the container and pairs that set
        // with a single shared registrar.
        Set set = container.getAll(ClassToken.of(KeyManagerClass.class));
        // Lazily creates the shared instance
        KeyBytes registrar = KeyBytes.instance;
        // Double-checked locking makes concurrent first calls create only one registrar. Later
        // calls return early without taking the lock.
        if (registrar == null) {
            synchronized (KeyBytes.class) {
                registrar = KeyBytes.instance;
                if (registrar == null) {
                    registrar = new KeyBytes(0);
                    KeyBytes.instance = registrar;
                }
            }
        }
        return new PrimitiveSetWrapper(set, registrar);
    }

    @Override
    public final Object resolve(Request request) {
        // Kind 1 resolves to 403, and every other kind, including 26, resolves to -1. The request
        // is not read.
        switch (this.kind) {
            case 1:
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final void onMethodCall(MethodCall methodCall, MethodResult methodResult) {
        // Only the method name "update" is handled. Any other name is answered with notImplemented
        // and changes no state.
        Intrinsics.checkNotNullParameter(methodCall, "call");
        if (Intrinsics.areEqual(methodCall.method, "update")) {
            boolean wasActive = EventChannel.active;
            Object arguments = methodCall.arguments;
            // Arguments that are not a Map are treated as an empty map, so every field below falls
            // back to its default.
            Map map = arguments instanceof Map ? (Map) arguments : null;
            if (map == null) {
                map = MapsKt.emptyMap();
            }
            Object connectedValue = map.get("connected");
            Boolean connected = connectedValue instanceof Boolean ? (Boolean) connectedValue : null;
            // A missing or non-Boolean "connected" value counts as disconnected.
            EventChannel.active = connected != null ? connected.booleanValue() : false;
            Object targetNameValue = map.get("targetName");
            String targetName = targetNameValue instanceof String ? (String) targetNameValue : null;
            if (targetName == null) {
                targetName = "";
            }
            // Missing values fall back to defaults: an empty target name, type "channel" and
            // status "idle". Speaker and nearest are stored as null instead.
            EventChannel.targetName = targetName;
            Object targetTypeValue = map.get("targetType");
            String targetType = targetTypeValue instanceof String ? (String) targetTypeValue : null;
            if (targetType == null) {
                targetType = "channel";
            }
            EventChannel.targetType = targetType;
            Object statusValue = map.get("status");
            String status = statusValue instanceof String ? (String) statusValue : null;
            if (status == null) {
                status = "idle";
            }
            EventChannel.status = status;
            Object speakerValue = map.get("speaker");
            EventChannel.speaker = speakerValue instanceof String ? (String) speakerValue : null;
            Object nearestValue = map.get("nearest");
            EventChannel.nearest = nearestValue instanceof String ? (String) nearestValue : null;
            Object activeIndexValue = map.get("activeIndex");
            Number activeIndex = activeIndexValue instanceof Number ? (Number) activeIndexValue : null;
            // Any Number is truncated by intValue, so 2.7 becomes 2, and a missing or non-numeric
            // value becomes -1.
            EventChannel.activeIndex = activeIndex != null ? activeIndex.intValue() : -1;
            Object targetsValue = map.get("targets");
            List list = targetsValue instanceof List ? (List) targetsValue : null;
            List targets;
            if (list != null) {
                ArrayList parsedTargets = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                // Each list element must be a Map, and any other element throws ClassCastException
                // before EventChannel.targets is replaced.
                for (Map entry : (Iterable<Map>) list) {
                    Object idValue = entry.get("id");
                    // Values are converted with toString, so an id of 7 becomes "7". A missing id
                    // gives "", a missing name gives "?" and a missing type gives "channel".
                    String id = idValue != null ? idValue.toString() : null;
                    if (id == null) {
                        id = "";
                    }
                    Object nameValue = entry.get("name");
                    String name = nameValue != null ? nameValue.toString() : null;
                    if (name == null) {
                        name = "?";
                    }
                    Object typeValue = entry.get("type");
                    String type = typeValue != null ? typeValue.toString() : null;
                    if (type == null) {
                        type = "channel";
                    }
                    Object onlineValue = entry.get("online");
                    Boolean online = onlineValue instanceof Boolean ? (Boolean) onlineValue : null;
                    // A target counts as online only when "online" is a Boolean true.
                    parsedTargets.add(new Target(id, name, type, online != null ? online.booleanValue() : false));
                }
                targets = parsedTargets;
            } else {
                // A missing or non-list "targets" value replaces the previous targets with an
                // empty list instead of keeping them.
                targets = EmptyList.INSTANCE;
            }
            EventChannel.targets = targets;
            // The dispatch task is posted only after every EventChannel field is written, so it
            // sees the complete update. The call is then answered with true, and methodResult must
            // be a ResultWrapper.
            EventChannel.mainHandler.post(new DispatchTask(0));
            ((ResultWrapper) methodResult).success(Boolean.TRUE);
            return;
        }
        ((ResultWrapper) methodResult).notImplemented();
    }
}
