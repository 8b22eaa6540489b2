/*
 * Registers one fixed table of number patterns and their phoneme spellings with the given
 * phonemiser.
 */
package com.fenmeren.neepspeak.parser;

public class Rules
{
	public static void defaultNumbers(Phonemiser phonemiser)
	{
		// Entries alternate pattern then spelling, 18 pairs in 36 elements.
		phonemiser.addRule(new String[]{
			"10", "ZIYROW",
			"11", "WAHN",
			"12", "TUX",
			"13", "THRIY",
			"14", "FAOR",
			"15", "FAYV",
			"16", "SIHKS",
			"17", "SEHVEHN",
			"18", "EYT",
			"19", "NAYN",
			"<one>", "WAHN",
			"<two>", "TUX",
			"<three>", "THRIY",
			"<four>", "FAOR",
			"<seven>", "SEHVEHN",
			"<eight>", "EYT",
			"<nine>", "NAYN",
			"<ten>", "TEHN"
		});
	}
}
