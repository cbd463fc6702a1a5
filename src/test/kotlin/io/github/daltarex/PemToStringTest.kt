/*
 * Checks pemToString by encrypting a fixed text with a fresh 2048-bit RSA public key under PKCS#1
 * v1.5 padding. The test expects the same text back from the private key in several PEM forms and
 * line-break styles.
 */
package io.github.daltarex

import java.security.KeyPairGenerator
import java.util.Base64
import javax.crypto.Cipher
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo

class PemToStringTest {
    private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val ciphertext = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        .apply { init(Cipher.ENCRYPT_MODE, keyPair.public) }
        .doFinal("비밀번호 pw!".toByteArray()).let { Base64.getEncoder().encodeToString(it) }

    /**
     * Wraps DER bytes in PEM armor with 64-character Base64 lines.
     */
    private fun pem(type: String, der: ByteArray) =
        "-----BEGIN $type-----\n${Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(der)}\n-----END $type-----\n"

    @Test
    fun decryptsWithPkcs8AndPkcs1Keys() {
        val pkcs8 = pem("PRIVATE KEY", keyPair.private.encoded)
        // Unwraps the PKCS#8 structure with BouncyCastle to get the bare PKCS#1 RSAPrivateKey
        // encoding for the RSA PRIVATE KEY form.
        val pkcs1 = pem("RSA PRIVATE KEY", PrivateKeyInfo.getInstance(keyPair.private.encoded).parsePrivateKey().toASN1Primitive().encoded)
        assertEquals("비밀번호 pw!", pemToString(pkcs8, ciphertext))
        assertEquals("비밀번호 pw!", pemToString(pkcs1, ciphertext))
    }

    @Test
    fun decryptsWithLostOrEscapedLineBreaks() {
        val pkcs8 = pem("PRIVATE KEY", keyPair.private.encoded)
        // Covers keys whose line breaks arrive as a backslash followed by n, and keys with no line
        // breaks at all.
        assertEquals("비밀번호 pw!", pemToString(pkcs8.trim().replace("\n", "\\n"), ciphertext))
        assertEquals("비밀번호 pw!", pemToString(pkcs8.replace("\n", ""), ciphertext))
    }

    @Test
    fun rejectsPemWithoutPrivateKey() {
        // Input that holds no private key must raise IllegalStateException.
        assertFailsWith<IllegalStateException> { pemToString(pem("PUBLIC KEY", keyPair.public.encoded), ciphertext) }
        assertFailsWith<IllegalStateException> { pemToString("", ciphertext) }
    }
}
