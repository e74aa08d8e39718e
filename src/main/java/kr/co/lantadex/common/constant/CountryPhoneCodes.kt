/*
 * Maps country names to calling codes and back, and provides an ordered list of names for display.
 * Two insertion-ordered maps hold the data: a short list of frequent countries, and the full
 * table. Each frequent entry also appears in the full table with the same code. The display list
 * joins both maps, so frequent names appear twice, and frequentCountriesSize() marks where the
 * full list begins. Name lookups read only the full table and throw on an unknown name, while the
 * reverse lookup uses a map built once from the full table, where a code shared by several
 * countries resolves to just one name.
 */
package kr.co.lantadex.common.constant

object CountryPhoneCodes {
    /**
     * mapOf keeps insertion order, so the order written here is the order shown at the head of
     * countries. Each code here equals the full table's entry for the same name, so no lookup
     * needs to read this map.
     */
    private val frequentPhoneCodes: Map<String, PhoneCode> =
        mapOf(
            "Republic of Korea" to PhoneCode(82),
            "Japan" to PhoneCode(81),
            "China" to PhoneCode(86),
            "Hong Kong" to PhoneCode(852),
            "Singapore" to PhoneCode(65),
            "United States" to PhoneCode(1),
            "United Kingdom" to PhoneCode(44),
            "Australia" to PhoneCode(61),
            "India" to PhoneCode(91),
            "Indonesia" to PhoneCode(62),
            "Philippines" to PhoneCode(63),
            "Malaysia" to PhoneCode(60),
            "Taiwan" to PhoneCode(886),
            "Thailand" to PhoneCode(66),
            "Vietnam" to PhoneCode(84),
        )

    /**
     * A second number is a code that follows the country code, e.g. PhoneCode(1, 684) displays as
     * "+1 684". PhoneCode is a data class, so entries with the same numbers are equal keys in the
     * reverse map. Several names here share one code, such as 1, 7, 39, 44, 61, 381 and 672.
     */
    private val allPhoneCodes: Map<String, PhoneCode> =
        mapOf(
            "Afghanistan" to PhoneCode(93),
            "Albania" to PhoneCode(355),
            "Algeria" to PhoneCode(213),
            "American Samoa" to PhoneCode(1, 684),
            "Andorra" to PhoneCode(376),
            "Angola" to PhoneCode(244),
            "Anguilla" to PhoneCode(1, 264),
            "Antarctica" to PhoneCode(672),
            "Antigua and Barbuda" to PhoneCode(1, 268),
            "Argentina" to PhoneCode(54),
            "Armenia" to PhoneCode(374),
            "Aruba" to PhoneCode(297),
            "Australia" to PhoneCode(61),
            "Austria" to PhoneCode(43),
            "Azerbaijan" to PhoneCode(994),
            "Bahamas" to PhoneCode(1, 242),
            "Bahrain" to PhoneCode(973),
            "Bangladesh" to PhoneCode(880),
            "Barbados" to PhoneCode(1, 246),
            "Belarus" to PhoneCode(375),
            "Belgium" to PhoneCode(32),
            "Belize" to PhoneCode(501),
            "Benin" to PhoneCode(229),
            "Bermuda" to PhoneCode(1, 441),
            "Bhutan" to PhoneCode(975),
            "Bolivia" to PhoneCode(591),
            "Bosnia and Herzegovina" to PhoneCode(387),
            "Botswana" to PhoneCode(267),
            "Brazil" to PhoneCode(55),
            "British Virgin Islands" to PhoneCode(1, 284),
            "Brunei" to PhoneCode(673),
            "Bulgaria" to PhoneCode(359),
            "Burkina Faso" to PhoneCode(226),
            "Burma (Myanmar)" to PhoneCode(95),
            "Burundi" to PhoneCode(257),
            "Cambodia" to PhoneCode(855),
            "Cameroon" to PhoneCode(237),
            "Canada" to PhoneCode(1),
            "Cape Verde" to PhoneCode(238),
            "Cayman Islands" to PhoneCode(1, 345),
            "Central African Republic" to PhoneCode(236),
            "Chad" to PhoneCode(235),
            "Chile" to PhoneCode(56),
            "China" to PhoneCode(86),
            "Christmas Island" to PhoneCode(61),
            "Cocos (Keeling) Islands" to PhoneCode(61),
            "Colombia" to PhoneCode(57),
            "Comoros" to PhoneCode(269),
            "Cook Islands" to PhoneCode(682),
            "Costa Rica" to PhoneCode(506),
            "Croatia" to PhoneCode(385),
            "Cuba" to PhoneCode(53),
            "Cyprus" to PhoneCode(357),
            "Czech Republic" to PhoneCode(420),
            "Democratic Republic of the Congo" to PhoneCode(243),
            "Denmark" to PhoneCode(45),
            "Djibouti" to PhoneCode(253),
            "Dominica" to PhoneCode(1, 767),
            "Dominican Republic" to PhoneCode(1, 809),
            "Ecuador" to PhoneCode(593),
            "Egypt" to PhoneCode(20),
            "El Salvador" to PhoneCode(503),
            "Equatorial Guinea" to PhoneCode(240),
            "Eritrea" to PhoneCode(291),
            "Estonia" to PhoneCode(372),
            "Ethiopia" to PhoneCode(251),
            "Falkland Islands" to PhoneCode(500),
            "Faroe Islands" to PhoneCode(298),
            "Fiji" to PhoneCode(679),
            "Finland" to PhoneCode(358),
            "France" to PhoneCode(33),
            "French Polynesia" to PhoneCode(689),
            "Gabon" to PhoneCode(241),
            "Gambia" to PhoneCode(220),
            "Gaza Strip" to PhoneCode(970),
            "Georgia" to PhoneCode(995),
            "Germany" to PhoneCode(49),
            "Ghana" to PhoneCode(233),
            "Gibraltar" to PhoneCode(350),
            "Greece" to PhoneCode(30),
            "Greenland" to PhoneCode(299),
            "Grenada" to PhoneCode(1, 473),
            "Guam" to PhoneCode(1, 671),
            "Guatemala" to PhoneCode(502),
            "Guinea" to PhoneCode(224),
            "Guinea-Bissau" to PhoneCode(245),
            "Guyana" to PhoneCode(592),
            "Haiti" to PhoneCode(509),
            "Holy See (Vatican City)" to PhoneCode(39),
            "Honduras" to PhoneCode(504),
            "Hong Kong" to PhoneCode(852),
            "Hungary" to PhoneCode(36),
            "Iceland" to PhoneCode(354),
            "India" to PhoneCode(91),
            "Indonesia" to PhoneCode(62),
            "Iran" to PhoneCode(98),
            "Iraq" to PhoneCode(964),
            "Ireland" to PhoneCode(353),
            "Isle of Man" to PhoneCode(44),
            "Israel" to PhoneCode(972),
            "Italy" to PhoneCode(39),
            "Ivory Coast" to PhoneCode(225),
            "Jamaica" to PhoneCode(1, 876),
            "Japan" to PhoneCode(81),
            "Jordan" to PhoneCode(962),
            "Kazakhstan" to PhoneCode(7),
            "Kenya" to PhoneCode(254),
            "Kiribati" to PhoneCode(686),
            "Kosovo" to PhoneCode(381),
            "Kuwait" to PhoneCode(965),
            "Kyrgyzstan" to PhoneCode(996),
            "Laos" to PhoneCode(856),
            "Latvia" to PhoneCode(371),
            "Lebanon" to PhoneCode(961),
            "Lesotho" to PhoneCode(266),
            "Liberia" to PhoneCode(231),
            "Libya" to PhoneCode(218),
            "Liechtenstein" to PhoneCode(423),
            "Lithuania" to PhoneCode(370),
            "Luxembourg" to PhoneCode(352),
            "Macau" to PhoneCode(853),
            "Macedonia" to PhoneCode(389),
            "Madagascar" to PhoneCode(261),
            "Malawi" to PhoneCode(265),
            "Malaysia" to PhoneCode(60),
            "Maldives" to PhoneCode(960),
            "Mali" to PhoneCode(223),
            "Malta" to PhoneCode(356),
            "Marshall Islands" to PhoneCode(692),
            "Mauritania" to PhoneCode(222),
            "Mauritius" to PhoneCode(230),
            "Mayotte" to PhoneCode(262),
            "Mexico" to PhoneCode(52),
            "Micronesia" to PhoneCode(691),
            "Moldova" to PhoneCode(373),
            "Monaco" to PhoneCode(377),
            "Mongolia" to PhoneCode(976),
            "Montenegro" to PhoneCode(382),
            "Montserrat" to PhoneCode(1, 664),
            "Morocco" to PhoneCode(212),
            "Mozambique" to PhoneCode(258),
            "Namibia" to PhoneCode(264),
            "Nauru" to PhoneCode(674),
            "Nepal" to PhoneCode(977),
            "Netherlands" to PhoneCode(31),
            "Netherlands Antilles" to PhoneCode(599),
            "New Caledonia" to PhoneCode(687),
            "New Zealand" to PhoneCode(64),
            "Nicaragua" to PhoneCode(505),
            "Niger" to PhoneCode(227),
            "Nigeria" to PhoneCode(234),
            "Niue" to PhoneCode(683),
            "Norfolk Island" to PhoneCode(672),
            "Northern Mariana Islands" to PhoneCode(1, 670),
            "Norway" to PhoneCode(47),
            "Oman" to PhoneCode(968),
            "Pakistan" to PhoneCode(92),
            "Palau" to PhoneCode(680),
            "Panama" to PhoneCode(507),
            "Papua New Guinea" to PhoneCode(675),
            "Paraguay" to PhoneCode(595),
            "Peru" to PhoneCode(51),
            "Philippines" to PhoneCode(63),
            "Pitcairn Islands" to PhoneCode(870),
            "Poland" to PhoneCode(48),
            "Portugal" to PhoneCode(351),
            "Puerto Rico" to PhoneCode(1),
            "Qatar" to PhoneCode(974),
            "Republic of Korea" to PhoneCode(82),
            "Republic of the Congo" to PhoneCode(242),
            "Romania" to PhoneCode(40),
            "Russia" to PhoneCode(7),
            "Rwanda" to PhoneCode(250),
            "Saint Barthelemy" to PhoneCode(590),
            "Saint Helena" to PhoneCode(290),
            "Saint Kitts and Nevis" to PhoneCode(1, 869),
            "Saint Lucia" to PhoneCode(1, 758),
            "Saint Martin" to PhoneCode(1, 599),
            "Saint Pierre and Miquelon" to PhoneCode(508),
            "Saint Vincent and the Grenadines" to PhoneCode(1, 784),
            "Samoa" to PhoneCode(685),
            "San Marino" to PhoneCode(378),
            "Sao Tome and Principe" to PhoneCode(239),
            "Saudi Arabia" to PhoneCode(966),
            "Senegal" to PhoneCode(221),
            "Serbia" to PhoneCode(381),
            "Seychelles" to PhoneCode(248),
            "Sierra Leone" to PhoneCode(232),
            "Singapore" to PhoneCode(65),
            "Slovakia" to PhoneCode(421),
            "Slovenia" to PhoneCode(386),
            "Solomon Islands" to PhoneCode(677),
            "Somalia" to PhoneCode(252),
            "South Africa" to PhoneCode(27),
            "Spain" to PhoneCode(34),
            "Sri Lanka" to PhoneCode(94),
            "Sudan" to PhoneCode(249),
            "Suriname" to PhoneCode(597),
            "Swaziland" to PhoneCode(268),
            "Sweden" to PhoneCode(46),
            "Switzerland" to PhoneCode(41),
            "Syria" to PhoneCode(963),
            "Taiwan" to PhoneCode(886),
            "Tajikistan" to PhoneCode(992),
            "Tanzania" to PhoneCode(255),
            "Thailand" to PhoneCode(66),
            "Timor-Leste" to PhoneCode(670),
            "Togo" to PhoneCode(228),
            "Tokelau" to PhoneCode(690),
            "Tonga" to PhoneCode(676),
            "Trinidad and Tobago" to PhoneCode(1, 868),
            "Tunisia" to PhoneCode(216),
            "Turkey" to PhoneCode(90),
            "Turkmenistan" to PhoneCode(993),
            "Turks and Caicos Islands" to PhoneCode(1, 649),
            "Tuvalu" to PhoneCode(688),
            "Uganda" to PhoneCode(256),
            "Ukraine" to PhoneCode(380),
            "United Arab Emirates" to PhoneCode(971),
            "United Kingdom" to PhoneCode(44),
            "United States" to PhoneCode(1),
            "Uruguay" to PhoneCode(598),
            "US Virgin Islands" to PhoneCode(1, 340),
            "Uzbekistan" to PhoneCode(998),
            "Vanuatu" to PhoneCode(678),
            "Venezuela" to PhoneCode(58),
            "Vietnam" to PhoneCode(84),
            "Wallis and Futuna" to PhoneCode(681),
            "Yemen" to PhoneCode(967),
            "Zambia" to PhoneCode(260),
            "Zimbabwe" to PhoneCode(263),
        )

    /**
     * associate keeps the last pair for a repeated key, so a shared code resolves to the name
     * listed latest. PhoneCode(1) gives "United States" over Canada and Puerto Rico, PhoneCode(61)
     * gives "Cocos (Keeling) Islands" rather than Australia, PhoneCode(7) gives Russia, and
     * PhoneCode(44) gives United Kingdom.
     */
    private val countryNamesByPhoneCode: Map<PhoneCode, String> = allPhoneCodes.entries.associate { (name, code) -> code to name }

    // Frequent countries first, followed by the full list
    @JvmField
    val countries: List<String> = frequentPhoneCodes.keys.toList() + allPhoneCodes.keys.toList()

    /**
     * Index in countries where the full list starts. With the 15 frequent entries, index 15 is
     * "Afghanistan", and "Republic of Korea" sits at index 0 and again later in the full list.
     */
    @JvmStatic
    fun frequentCountriesSize(): Int = frequentPhoneCodes.size

    /**
     * Uses an exact, case-sensitive key match against the full table. Every frequent name is also
     * a full-table key, so a name picked from either part of countries resolves to the same code.
     */
    @JvmStatic
    fun getPhoneCodeFromCountryName(countryName: String): PhoneCode {
        // A missing name throws InvalidCountryException, an IllegalArgumentException, instead of
        // returning null, so callers passing free text must catch it.
        return allPhoneCodes[countryName] ?: throw InvalidCountryException()
    }

    /**
     * Returns null when no country has exactly this code. Both fields must match, so PhoneCode(1,
     * 684) gives "American Samoa" while PhoneCode(684) gives null.
     */
    @JvmStatic
    fun getCountryNameFromPhoneCode(phoneCode: PhoneCode): String? {
        // The reverse map is prebuilt, so each call is one hash lookup rather than a scan of
        // allPhoneCodes.
        return countryNamesByPhoneCode[phoneCode]
    }
}
