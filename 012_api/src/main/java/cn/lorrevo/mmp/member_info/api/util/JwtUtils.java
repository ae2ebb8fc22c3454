package cn.lorrevo.mmp.member_info.api.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.interfaces.Claim;

import java.util.Date;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

/**
 * JWT token of the QR code routes: HMAC256 over the secret, carrying the appId claim.
 */
@Slf4j
public class JwtUtils {

    private JwtUtils() {
    }

    /**
     * Token for appId, valid for validTime seconds.
     */
    public static String createToken(String appId, String secret, Integer validTime) {
        Date now = new Date();
        return JWT.create()
                .withClaim("appId", appId)
                .withIssuedAt(now)
                .withExpiresAt(new Date(now.getTime() + validTime * 1000L))
                .sign(Algorithm.HMAC256(secret));
    }

    /**
     * Claims of a valid token; null when the token is missing, forged or expired.
     */
    public static Map<String, Claim> verifyToken(String token, String secret) {
        // Any failure, including a bad signature, expiry or malformed token, is caught and
        // reported as null.
        try {
            return JWT.require(Algorithm.HMAC256(secret)).build().verify(token).getClaims();
        } catch (Exception e) {
            log.info("verifyToken failed: {}", e.getMessage());
            return null;
        }
    }
}
