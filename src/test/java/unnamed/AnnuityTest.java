package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class AnnuityTest {

    @Test
    void presentValueDiscountsTheFutureAmount() {
        // 110 due in one period at 10% is worth 100 today
        assertEquals(-100.0, Annuity.presentValue(0.1, 1, 0, 110, false), 1e-9);
    }

    @Test
    void futureValueCompoundsThePresentAmount() {
        // 100 paid out today at 10% grows to 110 after one period
        assertEquals(110.0, Annuity.futureValue(0.1, 1, 0, -100, false), 1e-9);
    }
}
