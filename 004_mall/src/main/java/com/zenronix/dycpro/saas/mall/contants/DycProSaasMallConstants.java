/*
 * Numeric and string codes for mall goods search: sort columns, a price comparison flag, a search
 * condition and a SKU source. Each group is a nested static final class of public constants, so
 * callers read them without making an instance.
 */
package com.zenronix.dycpro.saas.mall.contants;

public class DycProSaasMallConstants {

	public static final class SearchOrderByColumn {
		//上架时间
		public static final Integer ON_SHELVE_TIME = 1;

		//价格
		public static final Integer SALE_PRICE = 2;

		//折扣比率
		public static final Integer DISCOUNT_RATE = 3;

		//下单数
		public static final Integer ORDER_AMOUNT = 4;
	}


	/**
	 * String field names that match the numeric codes in SearchOrderByColumn by constant name; for
	 * example, SALE_PRICE is 2 there and salePrice here.
	 */
	public static final class SearchOrderByColumnStr {
		//上架时间
		public static final String ON_SHELVE_TIME = "onShelveTime";

		//价格
		public static final String SALE_PRICE = "salePrice";

		//折扣比率
		public static final String DISCOUNT_RATE = "discountRate";

		//下单数
		public static final String ORDER_AMOUNT = "orderAmount";
	}



	public static final class SearchGoodsQryFlag {

		/** 能买到 */
		public static final Integer SAME = 1;

		/** 具有协议价/销售折扣/平台让利等价格，参考价格=实际价格（非预留价的情况，不会存在中标价） */
		public static final Integer AGR = 2;

		/** 存在前台价格、中标价，包含限时折扣*/
		public static final Integer CMP = 3;

	}

	public static final class SearchGoodsQryCondition {
		/** sku搜索 */
		public static final Integer SKU = 1;

		/** UPC查询 */
		public static final Integer UPC = 2;
	}

	public static final class SkuSource {

		/** 自营商品 */
		public static final Integer E_SKU = 2;

		/**
		 * 第三方商品--协议商品
		 */
		public static final Integer AGR_SKU = 3;
	}


}
