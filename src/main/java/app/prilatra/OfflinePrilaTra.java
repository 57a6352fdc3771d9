/*
 * Static helpers that map integer status codes to names, read counters from an offline signal
 * statistics table and stored blobs from a contents table, and build and check elliptic curves
 * over prime fields. Both statistic readers go through queryStatistic, which turns an index into
 * the statistic_name filter. In the curve helpers, getCurveSpec feeds decimal and hex strings to
 * buildCurveSpec, and validatePoint relies on getFieldPrime to reject curves that are not over a
 * prime field. No state is kept between calls.
 */
package app.prilatra;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import adlog.AdLog;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECField;
import java.security.spec.ECFieldFp;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.ArrayList;

import y3.en1;
import y3.zi;

public class OfflinePrilaTra
{
    /**
     * Codes 1 to 8 each have their own name, and any other value, including 0 and negatives, falls
     * through to WRONG_EXP_SETUP. Example: 7 fails the checks for 1 to 6 and for 8, so the ternary
     * yields EMPTY_URL.
     */
    public static String getCctStatusName(int i) {
        if (i == 1) {
            return "PLATFORM_VERSION_TOO_LOW";
        }
        if (i == 2) {
            return "CONTEXT_NOT_AN_ACTIVITY";
        }
        if (i == 3) {
            return "CONTEXT_NULL";
        }
        if (i == 4) {
            return "CCT_NOT_SUPPORTED";
        }
        if (i == 5) {
            return "CCT_READY_TO_OPEN";
        }
        if (i != 6) {
            if (i == 8) {
                return "UNKNOWN";
            }
            return i != 7 ? "WRONG_EXP_SETUP" : "EMPTY_URL";
        }
        return "ACTIVITY_NOT_FOUND";
    }

    /**
     * Always reads statistic index 2, which queryStatistic maps to last_successful_request_time.
     * It returns 0 when no row matches, and reads only the first row if several do.
     */
    public static long getLongStatistic(SQLiteDatabase database) {
        Cursor query = queryStatistic(database, 2);
        long value = 0;
        // Checking getCount first means an empty result keeps the default 0 instead of reading
        // from an invalid cursor position.
        if (query.getCount() > 0) {
            query.moveToNext();
            value = query.getLong(query.getColumnIndexOrThrow("value"));
        }
        query.close();
        return value;
    }

    /**
     * Works like getLongStatistic but takes any index and reads the value as an int. Index 0 is
     * failed_requests, 1 is total_requests, and any other value is last_successful_request_time.
     */
    public static int getStatistic(SQLiteDatabase database, int i) {
        Cursor query = queryStatistic(database, i);
        int value = 0;
        if (query.getCount() > 0) {
            query.moveToNext();
            value = query.getInt(query.getColumnIndexOrThrow("value"));
        }
        query.close();
        return value;
    }

    /**
     * Picks one of three fixed parameter sets. Numbers 1 and 2 each select their own set, and
     * every other number, including 0, falls to the default. The prime and order are decimal
     * strings and the rest are hex, matching what buildCurveSpec parses.
     */
    public static ECParameterSpec getCurveSpec(int curveNumber) {
        String primeStr;
        String orderStr;
        String bStr;
        String xStr;
        String yStr;
        switch (curveNumber) {
            case 2:
                primeStr = "39402006196394479212279040100143613805079739270465446667948293404245721771496870329047266088258938001861606973112319";
                orderStr = "39402006196394479212279040100143613805079739270465446667946905279627659399113263569398956308152294913554433653942643";
                bStr = "b3312fa7e23ee7e4988e056be3f82d19181d9c6efe8141120314088f5013875ac656398d8a2ed19d2a85c8edd3ec2aef";
                xStr = "aa87ca22be8b05378eb1c71ef320ad746e1d3b628ba79b9859f741e082542a385502f25dbf55296c3a545e3872760ab7";
                yStr = "3617de4a96262c6f5d9e98bf9292dc29f8f41dbd289a147ce9da3113b5f0b8c00a60b1ce1d7e819d7a431d7c90ea0e5f";
                break;
            case 1:
                primeStr = "115792089210356248762697446949407573530086143415290314195533631308867097853951";
                orderStr = "115792089210356248762697446949407573529996955224135760342422259061068512044369";
                bStr = "5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b";
                xStr = "6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296";
                yStr = "4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5";
                break;
            default:
                primeStr = "6864797660130609714981900799081393217269435300143305409394463459185543183397656052122559640661454554977296311391480858037121987999716643812574028291115057151";
                orderStr = "6864797660130609714981900799081393217269435300143305409394463459185543183397655394245057746333217197532963996371363321113864768612440380340372808892707005449";
                bStr = "051953eb9618e1c9a1f929a21a0b68540eea2da725b99b315f3b8b489918ef109e156193951ec7e937b1652c0bd3bb1bf073573df883d2c34f1ef451fd46b503f00";
                xStr = "c6858e06b70404e9cd9e3ecb662395b4429c648139053fb521f828af606b4d3dbaa14b5e77efe75928fe1dc127a2ffa8de3348b3c1856a429bf97e7e31c2e5bd66";
                yStr = "11839296a789a3bc0045c8a5fb42c7d1bd998f54449579b446817afbd17273e662c97ee72995ef42640c550b9013fad0761353c7086a272c24088be94769fd16650";
                break;
        }
        return buildCurveSpec(primeStr, orderStr, bStr, xStr, yStr);
    }

    /**
     * Throws unless the point is finite, both coordinates lie in [0, p), and y² ≡ x³ + a·x + b
     * (mod p). The checks run in that order, so the first rule that fails sets the message. A
     * curve that is not over a prime field fails in getFieldPrime before any point check runs.
     */
    public static void validatePoint(ECPoint ePublicPoint, EllipticCurve curveE) throws GeneralSecurityException {
        BigInteger p = getFieldPrime(curveE);
        BigInteger x = ePublicPoint.getAffineX();
        BigInteger y = ePublicPoint.getAffineY();
        if (x == null || y == null) {
            throw new GeneralSecurityException("point is at infinity");
        } else if (x.signum() == -1 || x.compareTo(p) >= 0) {
            throw new GeneralSecurityException("x is out of range");
        } else if (y.signum() == -1 || y.compareTo(p) >= 0) {
            throw new GeneralSecurityException("y is out of range");
        } else if (!y.multiply(y).mod(p).equals(x.multiply(x).add(curveE.getA()).multiply(x).add(curveE.getB()).mod(p))) {
            throw new GeneralSecurityException("Point is not on curve");
        }
    }

    /**
     * Returns an empty list when the table has no rows. A row whose blob makes the call throw en1
     * is skipped after its message is logged.
     */
    public static ArrayList<zi> loadOfflineSignals(SQLiteDatabase adMobDatabase) {
        ArrayList<zi> loadedSignals = new ArrayList<>();
        // Reads only the serialized_proto_data column, from every row, with no filter or ordering.
        Cursor query = adMobDatabase.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] serializedSignal = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                loadedSignals.add(zi.F(serializedSignal));
            } catch (en1 e) {
                AdLog.error("Unable to deserialize proto from offline signals database:");
                AdLog.error(e.getMessage());
            }
        }
        query.close();
        return loadedSignals;
    }

    /**
     * Returns p only for ECFieldFp fields, and throws for any other field type.
     */
    public static BigInteger getFieldPrime(EllipticCurve curveE) throws GeneralSecurityException {
        ECField gField = curveE.getField();
        if (gField instanceof ECFieldFp) {
            return ((ECFieldFp) gField).getP();
        }
        throw new GeneralSecurityException("Only curves over prime order fields are supported");
    }

    /**
     * Parses prime and order as decimal, and b, x and y as hex. The coefficient a is fixed to p −
     * 3 and the cofactor to 1. A malformed string throws NumberFormatException from the BigInteger
     * constructor.
     */
    public static ECParameterSpec buildCurveSpec(String primeStr, String orderStr, String bStr, String xStr, String yStr) {
        BigInteger p = new BigInteger(primeStr);
        BigInteger order = new BigInteger(orderStr);
        BigInteger a = p.subtract(new BigInteger("3"));
        BigInteger b = new BigInteger(bStr, 16);
        BigInteger xVal = new BigInteger(xStr, 16);
        BigInteger yVal = new BigInteger(yStr, 16);
        ECFieldFp fieldFp = new ECFieldFp(p);
        EllipticCurve ellipticCurve = new EllipticCurve(fieldFp, a, b);
        ECPoint ePublicPoint = new ECPoint(xVal, yVal);
        return new ECParameterSpec(ellipticCurve, ePublicPoint, order, 1);
    }

    /**
     * Maps the index to a statistic_name: 0 gives failed_requests, 1 gives total_requests, and any
     * other value gives last_successful_request_time. The name is passed as the bound ? argument,
     * and the caller must close the returned cursor.
     */
    public static Cursor queryStatistic(SQLiteDatabase database, int i) {
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{i != 0 ? i != 1 ? "last_successful_request_time" : "total_requests" : "failed_requests"}, null, null, null);
    }
}
