package io.github.daltarex

import java.io.StringReader
import java.security.PrivateKey
import java.security.Security
import javax.crypto.Cipher
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.openssl.PEMKeyPair
import org.bouncycastle.openssl.PEMParser
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter

/**
 * Decrypts Base64 RSA ciphertext with an unencrypted PEM private key and returns UTF-8 text. Other
 * PEM objects, or an empty PEM, throw IllegalStateException.
 */
@OptIn(ExperimentalEncodingApi::class)
fun pemToString(rawPem: String, rawPw: String): String {
    // BouncyCastle provider 등록
    Security.addProvider(BouncyCastleProvider())

    // PEM 정규화
    val pem = normalizePem(rawPem)

    // PEM → PrivateKey
    val privateKey: PrivateKey = PEMParser(StringReader(pem)).use { parser ->
        when (val obj = parser.readObject()) {
            // 전통 PEM 키 쌍
            is PEMKeyPair -> JcaPEMKeyConverter().getPrivateKey(obj.privateKeyInfo)
            // PKCS#8 UNENCRYPTED
            is PrivateKeyInfo -> JcaPEMKeyConverter().getPrivateKey(obj)
            else -> error("지원하지 않는 PEM 형식: ${obj?.javaClass?.name}")
        }
    }

    val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cipher.init(Cipher.DECRYPT_MODE, privateKey)

    // Invalid Base64 throws here, and doFinal throws when the ciphertext fails PKCS#1 unpadding.
    return cipher.doFinal(Base64.decode(rawPw)).toString(Charsets.UTF_8)
}

/**
 * Turns escaped `\n` into line breaks and trims; where BEGIN, body and END don't stand on lines of
 * their own, lays them out again with a body of 64 characters a line. Other input passes through.
 */
private fun normalizePem(rawPem: String): String {
    val pem = rawPem.replace("\\n", "\n").trim()
    val match = Regex("(-----BEGIN [^-]+-----)(.*?)(-----END [^-]+-----)", RegexOption.DOT_MATCHES_ALL)
        .matchEntire(pem) ?: return pem
    val (begin, body, end) = match.destructured
    if (body.startsWith("\n") && body.endsWith("\n")) return pem
    return "$begin\n${body.filterNot { it.isWhitespace() }.chunked(64).joinToString("\n")}\n$end\n"
}
