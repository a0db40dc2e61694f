/*
 * Envelope encryption: each encrypt call makes a fresh data key from a stored key template, seals
 * that key with a second cipher, and encrypts the payload with the fresh key. The output carries
 * the sealed key in front of the payload ciphertext, so decrypt can open the key first and then
 * the rest. Only the payload is bound to the caller's associated data; the key is sealed with an
 * empty array.
 */
package crypto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.b_2;
import com.google.crypto.tink.shaded.protobuf.c0_2;

import cryptocore.AuthenticatedCipher;
import cryptocore.KeyManagerContainer;
import cryptocore.PrimitiveRegistry;

import factories.KeyFactoryImpl;

import helpers.KeyCreationHelper;

import keyproto.KeyTemplateData;

import keytypes.TypedKeyManager;

import managers.KeyManagerAdapter;

import wrapping.WrappingAead;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public final class KeysetAead implements AuthenticatedCipher {
    public static final byte[] EMPTY_AAD = new byte[0];
    /**
     * Key template: its type URL picks the payload cipher, and its value holds the serialized key
     * format.
     */
    public final KeyTemplateData keyset;
    /**
     * Seals and opens each per-message key.
     */
    public final AuthenticatedCipher dekAead;

    public KeysetAead(KeyTemplateData keyset, WrappingAead dekAead) {
        this.keyset = keyset;
        this.dekAead = dekAead;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        KeyTemplateData template = keyset;
        b_2 newKey;
        // create a fresh data encryption key from the template
        synchronized (PrimitiveRegistry.class) {
            // The lookup, the newKeyAllowed check and key creation all run while holding the
            // PrimitiveRegistry.class lock, so they see one registry state relative to other code
            // that locks the same class.
            KeyManagerContainer container = PrimitiveRegistry.getKeyManagerContainer(template.getTypeUrl());
            TypedKeyManager typeManager = container.keyManager;
            KeyManagerAdapter manager = new KeyManagerAdapter(typeManager, (Class) typeManager.primitiveClass);
            if (!(Boolean) PrimitiveRegistry.newKeyAllowed.get(template.getTypeUrl())) {
                throw new GeneralSecurityException("newKey-operation not permitted for key type " + template.getTypeUrl());
            }
            ByteString keyFormatBytes = template.getValue();
            try {
                KeyFormatFactory factory = ((TypedKeyManager) manager.keyTypeManager).keyFactory();
                KeyCreationHelper helper = new KeyCreationHelper(factory);
                // The format is parsed and validated before createKey, so a template with bad
                // format bytes fails here instead of producing a key.
                c0_2 keyFormat = ((KeyFactoryImpl) factory).parseKeyFormat(keyFormatBytes);
                ((KeyFactoryImpl) helper.factory).validateKeyFormat(keyFormat);
                newKey = ((KeyFactoryImpl) helper.factory).createKey(keyFormat);
            } catch (InvalidProtocolBufferException e) {
                throw new GeneralSecurityException("Failures parsing proto of type "
                        .concat(((Class) ((TypedKeyManager) manager.keyTypeManager).keyFactory().formatClass).getName()), e);
            }
        }
        byte[] dek = newKey.d();
        // prepend ciphertext with encrypted DEK and its length
        byte[] encryptedDek = dekAead.encrypt(dek, EMPTY_AAD);
        byte[] ciphertext = ((AuthenticatedCipher) PrimitiveRegistry.getPrimitive(keyset.getTypeUrl(),
                ByteString.copyFrom(dek, 0, dek.length), AuthenticatedCipher.class))
                .encrypt(plaintext, associatedData);
        // Layout is a 4-byte big-endian length, then the sealed key, then the payload ciphertext.
        // For example, a 60-byte sealed key and a 40-byte ciphertext give 104 bytes starting 00 00
        // 00 3C.
        return ByteBuffer.allocate(4 + encryptedDek.length + ciphertext.length)
                .putInt(encryptedDek.length)
                .put(encryptedDek)
                .put(ciphertext)
                .array();
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(ciphertext);
            // Inputs shorter than 4 bytes throw BufferUnderflowException here, which the catch
            // below turns into invalid ciphertext.
            int encryptedDekSize = buffer.getInt();
            // The length must be at least 1 and fit in what follows the prefix. A zero-length rest
            // still passes this check and is left to the payload cipher.
            if (encryptedDekSize <= 0 || encryptedDekSize > ciphertext.length - 4) {
                throw new GeneralSecurityException("invalid ciphertext");
            }
            byte[] encryptedDek = new byte[encryptedDekSize];
            buffer.get(encryptedDek, 0, encryptedDekSize);
            byte[] rest = new byte[buffer.remaining()];
            buffer.get(rest, 0, rest.length);
            // Opened with the same empty associated data that was used when the key was sealed.
            byte[] dek = dekAead.decrypt(encryptedDek, EMPTY_AAD);
            return ((AuthenticatedCipher) PrimitiveRegistry
                    .getPrimitive(keyset.getTypeUrl(), ByteString.copyFrom(dek, 0, dek.length),
                            AuthenticatedCipher.class))
                    .decrypt(rest, associatedData);
        } catch (IndexOutOfBoundsException | BufferUnderflowException | NegativeArraySizeException e) {
            // These exceptions may happen for malformed ciphertexts.
            throw new GeneralSecurityException("invalid ciphertext", e);
        }
    }
}
