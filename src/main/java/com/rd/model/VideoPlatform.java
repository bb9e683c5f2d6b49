/*
 * Converts video platforms between ordinals, names and strings. Reordering the constants changes
 * what valueOf(int) returns. toString returns the lowercase name for every constant except WOLE,
 * which gives "56". valueBy falls back to WOLE, so valueBy(WOLE.toString()) still returns WOLE.
 */
package com.rd.model;

/**
 * 视频所属平台
 * 
 */
public enum VideoPlatform {
	WOLE, YOUKU, SIMI, IQIYI, SHISHAN, RD,ALIOSS,WS ;

	/**
	 * Indexes by declaration order, so valueOf(2) returns SIMI; -1 or 8 throws.
	 */
	public static VideoPlatform valueOf(int value) {
		if (value < 0 || value >= VideoPlatform.values().length) {
			throw new IndexOutOfBoundsException("Invalid ordinal");
		}
		return VideoPlatform.values()[value];
	}

	/**
	 * Matching ignores case, and any unmatched string returns WOLE.
	 */
	public static VideoPlatform valueBy(String platform) {
		return platform.equalsIgnoreCase("iqiyi") ? VideoPlatform.IQIYI
				: platform.equalsIgnoreCase("youku") ? VideoPlatform.YOUKU
						: platform.equalsIgnoreCase("simi") ? VideoPlatform.SIMI
								: platform.equalsIgnoreCase("shishan") ? VideoPlatform.SHISHAN
										:platform.equalsIgnoreCase("rd")?VideoPlatform.RD
												:platform.equalsIgnoreCase("alioss")?VideoPlatform.ALIOSS
														:platform.equalsIgnoreCase("ws")?VideoPlatform.WS
														: VideoPlatform.WOLE;
	}

	@Override
	public String toString() {
		String result = null;
		switch (this) {
		case WOLE:
			result = "56";
			break;
		case IQIYI:
			result = "iqiyi";
			break;
		case YOUKU:
			result = "youku";
			break;
		case SIMI:
			result = "simi";
			break;
		case SHISHAN:
			result = "shishan";
			break;
		case RD:
			result="rd";
			break;
		case ALIOSS:
			result="alioss";
			break;
		case WS:
			result="ws";
			break;
		default:
			result = super.toString();
			break;
		}
		return result;
	}
}
