/*
 * Tests OfflinePrilaTra's static helpers under Robolectric: status code names, statistics read
 * from an in-memory SQLite table, and the elliptic curve specs with their point check. The curve
 * tests rely on validatePoint throwing GeneralSecurityException for a bad point and returning
 * normally for a good one.
 */
package app.prilatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflinePrilaTraTest {

    @Test
    public void statusNamesCoverCodesOneToEight() {
        String[] names = {"PLATFORM_VERSION_TOO_LOW", "CONTEXT_NOT_AN_ACTIVITY", "CONTEXT_NULL",
                "CCT_NOT_SUPPORTED", "CCT_READY_TO_OPEN", "ACTIVITY_NOT_FOUND", "EMPTY_URL", "UNKNOWN"};
        // Codes 1 to 8 map in order to the names above; anything outside that range, including 0
        // and negatives, gets the fallback name.
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], OfflinePrilaTra.getCctStatusName(i + 1));
        }
        for (int code : new int[]{0, -1, 9}) {
            assertEquals("WRONG_EXP_SETUP", OfflinePrilaTra.getCctStatusName(code));
        }
    }

    @Test
    public void statisticsAreReadByName() {
        // A null path gives a database held only in memory, so each run starts from an empty
        // table.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT, value INTEGER)");
        // With no rows, both readers return 0 rather than failing.
        assertEquals(0, OfflinePrilaTra.getStatistic(db, 0));
        assertEquals(0L, OfflinePrilaTra.getLongStatistic(db));
        insert(db, "failed_requests", 3);
        insert(db, "total_requests", 7);
        // This value is larger than an int can hold, so getLongStatistic must read the full long.
        insert(db, "last_successful_request_time", 1700000000123L);
        assertEquals(3, OfflinePrilaTra.getStatistic(db, 0));
        assertEquals(7, OfflinePrilaTra.getStatistic(db, 1));
        assertEquals(1700000000123L, OfflinePrilaTra.getLongStatistic(db));
        db.close();
    }

    private static void insert(SQLiteDatabase db, String name, long value) {
        ContentValues row = new ContentValues();
        row.put("statistic_name", name);
        row.put("value", value);
        db.insert("offline_signal_statistics", null, row);
    }

    @Test
    public void eachCurveSpecHoldsItsGenerator() throws GeneralSecurityException {
        int[] fieldBits = {256, 384, 521};
        for (int curve = 1; curve <= 3; curve++) {
            ECParameterSpec spec = OfflinePrilaTra.getCurveSpec(curve);
            EllipticCurve ellipticCurve = spec.getCurve();
            // Curves 1 to 3 have primes of 256, 384 and 521 bits, a prime group order and cofactor
            // 1, and each generator must pass validatePoint.
            assertEquals(fieldBits[curve - 1], OfflinePrilaTra.getFieldPrime(ellipticCurve).bitLength());
            assertTrue(spec.getOrder().isProbablePrime(32));
            assertEquals(1, spec.getCofactor());
            OfflinePrilaTra.validatePoint(spec.getGenerator(), ellipticCurve);
        }
    }

    @Test
    public void pointCheckRejectsPointsOffTheCurve() {
        ECParameterSpec spec = OfflinePrilaTra.getCurveSpec(1);
        EllipticCurve curve = spec.getCurve();
        BigInteger x = spec.getGenerator().getAffineX();
        BigInteger y = spec.getGenerator().getAffineY();
        BigInteger p = curve.getA().add(BigInteger.valueOf(3));
        // Each case spoils a valid point in one way: y off by one, x shifted by a + 3, a negative
        // y, the point at infinity, and a curve over a binary field instead of a prime one.
        assertRejected(new ECPoint(x, y.add(BigInteger.ONE)), curve);
        assertRejected(new ECPoint(x.add(p), y), curve);
        assertRejected(new ECPoint(x, y.negate()), curve);
        assertRejected(ECPoint.POINT_INFINITY, curve);
        assertRejected(spec.getGenerator(),
                new EllipticCurve(new ECFieldF2m(163, new int[]{7, 6, 3}), BigInteger.ONE, BigInteger.ONE));
    }

    private static void assertRejected(ECPoint point, EllipticCurve curve) {
        // A call that returns normally fails the test; only GeneralSecurityException counts as a
        // rejection.
        try {
            OfflinePrilaTra.validatePoint(point, curve);
            fail("accepted " + point);
        } catch (GeneralSecurityException expected) {
        }
    }
}
