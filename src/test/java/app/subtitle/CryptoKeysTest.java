/*
 * Checks CueCodec's key roles against Tink. The codec's parseKey must yield the same key that
 * Tink's global serialization registry parses from identical bytes, and it must reject keys with a
 * bad type URL, version, key size, HMAC key size, tag size or IV size. Its apply role must write a
 * binary cleartext keyset that Tink reads back unchanged. Its create role must build a
 * PrimitiveSetWrapper that shares one registrar. MultiHandler, built on a KeyStoreHolder, must
 * look up JCA ciphers by name. Key bytes come from a seeded Random, so the generated keys are the
 * same on every run.
 */
package app.subtitle;

import static org.junit.Assert.*;

import app.platform.MultiHandler;
import com.google.crypto.tink.*;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.aead.PredefinedAeadParameters;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.proto.*;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import component.ClassToken;
import java.security.*;
import java.util.*;
import javax.crypto.Cipher;
import keystore.KeyStoreHolder;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import registry.KeyDataWrapper;
import secret.*;

public class CryptoKeysTest {
    /**
     * Type URLs are built by appending a proto message name, such as AesGcmKey, to this prefix.
     */
    static final String URL = "type.googleapis.com/google.crypto.tink.";

    @BeforeClass
    public static void register() throws Exception {
        // Registering the AEAD key types lets the global registry parse these keys. Without it the
        // reference parse has no parser for them.
        AeadConfig.register();
    }

    /**
     * The fixed seed makes every generated key repeatable, so a failure can be reproduced.
     */
    static final Random RANDOM = new Random(1);
    static final String C = "AesCtrHmacAeadKey", E = "AesEaxKey", G = "AesGcmKey";

    static ByteString bytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return ByteString.copyFrom(b);
    }

    /**
     * Builds a serialized AES-CTR-HMAC key. The IV size is fixed at 16 and SHA-256 is the hash, so
     * each case varies only the version, the two key lengths and the tag size.
     */
    static ByteString ctrHmac(int version, int aes, int hmac, int tag) {
        return AesCtrHmacAeadKey.newBuilder().setVersion(version)
                .setAesCtrKey(AesCtrKey.newBuilder().setParams(AesCtrParams.newBuilder().setIvSize(16)).setKeyValue(bytes(aes)))
                .setHmacKey(HmacKey.newBuilder().setParams(HmacParams.newBuilder().setHash(HashType.SHA256).setTagSize(tag)).setKeyValue(bytes(hmac)))
                .build().toByteString();
    }

    static ByteString eax(int version, int size, int iv) {
        return AesEaxKey.newBuilder().setVersion(version).setParams(AesEaxParams.newBuilder().setIvSize(iv)).setKeyValue(bytes(size)).build().toByteString();
    }

    static ByteString gcm(int version, int size) {
        return AesGcmKey.newBuilder().setVersion(version).setKeyValue(bytes(size)).build().toByteString();
    }

    /**
     * Wraps the serialized key in a KeyDataWrapper with its full type URL, prefix type and id,
     * then returns the Key from the codec's parse result.
     */
    static Key parse(int kind, String type, ByteString value, OutputPrefixType prefix, Integer id) throws GeneralSecurityException {
        return new CueCodec(kind).parseKey(new KeyDataWrapper(URL + type, value, prefix, id)).key;
    }

    @Test
    public void parseKeyGivesTheKeyTinkParses() throws Exception {
        // Each case holds a codec kind, a key type, the key bytes, an output prefix and an id. The
        // RAW case pairs with a null id.
        Object[][] cases = {{27, C, ctrHmac(0, 32, 32, 16), OutputPrefixType.TINK, 7}, {28, E, eax(0, 16, 12), OutputPrefixType.LEGACY, 8},
                {5, G, gcm(0, 24), OutputPrefixType.RAW, null}};
        for (Object[] c : cases) {
            ProtoKeySerialization s = ProtoKeySerialization.create(URL + c[1], (ByteString) c[2], KeyData.KeyMaterialType.SYMMETRIC,
                    (OutputPrefixType) c[3], (Integer) c[4]);
            Key tink = MutableSerializationRegistry.globalInstance().parseKey(s, InsecureSecretKeyAccess.get());
            // equalsKey compares key material and parameters, including the prefix and id.
            assertTrue((String) c[1], tink.equalsKey(parse((int) c[0], (String) c[1], (ByteString) c[2], (OutputPrefixType) c[3], (Integer) c[4])));
        }
    }

    /**
     * Asserts both the exception type and a message fragment, and shows the full message when the
     * fragment is missing.
     */
    static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable run) {
        Throwable e = assertThrows(type, run);
        assertTrue(e.getMessage(), e.getMessage().contains(message));
    }

    @Test
    public void parseKeyRejectsBadKeys() {
        OutputPrefixType t = OutputPrefixType.TINK;
        // These three cases feed each codec kind a key of a type it does not handle, so the type
        // URL check runs before the bytes are read.
        fails(IllegalArgumentException.class, "Wrong type URL", () -> parse(27, G, ctrHmac(0, 16, 16, 16), t, 1));
        fails(IllegalArgumentException.class, "Wrong type URL", () -> parse(28, G, eax(0, 16, 16), t, 1));
        fails(IllegalArgumentException.class, "Wrong type URL", () -> parse(0, E, gcm(0, 16), t, 1));
        fails(GeneralSecurityException.class, "version 0", () -> parse(27, C, ctrHmac(1, 16, 16, 16), t, 1));
        fails(GeneralSecurityException.class, "version 0", () -> parse(28, E, eax(1, 16, 16), t, 1));
        fails(GeneralSecurityException.class, "version 0", () -> parse(0, G, gcm(1, 16), t, 1));
        // A 20-byte AES key is neither 16 nor 32 bytes, and each kind reports it through
        // InvalidAlgorithmParameterException.
        fails(InvalidAlgorithmParameterException.class, "Invalid key size 20", () -> parse(27, C, ctrHmac(0, 20, 16, 16), t, 1));
        fails(InvalidAlgorithmParameterException.class, "Invalid key size 20", () -> parse(28, E, eax(0, 20, 16), t, 1));
        fails(InvalidAlgorithmParameterException.class, "Invalid key size 20", () -> parse(0, G, gcm(0, 20), t, 1));
        // A 14-byte HMAC key fails even though the AES part is a valid 16 bytes.
        fails(InvalidAlgorithmParameterException.class, "HMAC key must be at least 16", () -> parse(27, C, ctrHmac(0, 16, 14, 16), t, 1));
        fails(GeneralSecurityException.class, "Invalid tag size in bytes 9", () -> parse(27, C, ctrHmac(0, 16, 16, 9), t, 1));
        fails(GeneralSecurityException.class, "Invalid IV size in bytes 8", () -> parse(28, E, eax(0, 16, 8), t, 1));
    }

    @Test
    public void applyWritesAKeysetTinkReadsBack() throws Exception {
        KeysetHandle handle = KeysetHandle.generateNew(PredefinedAeadParameters.AES128_GCM);
        // The codec serializes the whole handle to bytes in Tink's binary keyset format, with no
        // encryption, so a cleartext reader can restore it.
        byte[] out = (byte[]) new CueCodec(3).apply(handle);
        assertTrue(handle.equalsKeyset(CleartextKeysetHandle.read(BinaryKeysetReader.withBytes(out))));
    }

    @Test
    public void createMakesPublisherWithOneSharedRegistrar() {
        Set versions = Set.of("lib/1");
        // The map is keyed by the KeyManagerClass token, and the wrapper keeps that exact Set
        // instance as its versions.
        PrimitiveSetWrapper a = (PrimitiveSetWrapper) new CueCodec(0).create(new KeyDataWrapper(Map.of(ClassToken.of(KeyManagerClass.class), versions)));
        // An empty map gives empty versions instead of null.
        PrimitiveSetWrapper b = (PrimitiveSetWrapper) new CueCodec(0).create(new KeyDataWrapper(Map.of()));
        assertSame(versions, a.versions);
        assertTrue(b.versions.isEmpty());
        // Both wrappers hold the same KeyBytes.instance, so the registrar is shared and not built
        // per call.
        assertSame(KeyBytes.instance, a.registrar);
        assertSame(a.registrar, b.registrar);
    }

    @Test
    public void lookupGetsTheJcaCipher() throws Exception {
        MultiHandler handler = new MultiHandler(0, new KeyStoreHolder());
        assertEquals("AES/GCM/NoPadding", ((Cipher) handler.lookup("AES/GCM/NoPadding")).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> handler.lookup("NoSuchCipher"));
    }
}
