/*
 * Static BigDecimal money helpers that cannot be instantiated: round to two decimals half-up, and
 * add a VAT percentage to a price.
 */
package gz.cyberbrain.cyberhotel.model.util.money;

import java.math.BigDecimal;

public final class MoneyOperations {

	private static final int NUMBER_OF_DECIMALS = 2;
	
	private MoneyOperations(){
		
	}
	
	public static final BigDecimal getDecimalReduction(BigDecimal toTruncate){
		BigDecimal result = toTruncate.setScale(NUMBER_OF_DECIMALS, BigDecimal.ROUND_HALF_UP);
		return result;
	}
	/**
	 * Adds VAT percent to a price
	 * @param price
	 * @param vatPercent
	 * @return
	 */
	public static final BigDecimal getPriceWithVat(BigDecimal price, BigDecimal vatPercent){
		// For price 10.00 and 21, vat is 210.00/100 = 2.10 and the total 12.10; the result is not
		// rounded here.
		BigDecimal vat = (price.multiply(vatPercent)).divide(new BigDecimal(100));
		return price.add(vat);
	}
}
