/*
 * Holds static integer tables for reading styled attributes. There are seventy-one int arrays,
 * attrs01 through attrs71, each listing attribute identifier values, and many int fields, each
 * naming one position inside one of those arrays. A caller reads a value as
 * attrsNN[attrsNN_indexK]. The class has no methods, and its only state is these static fields,
 * which are set once when the class initializes. Each index field stays correct only while its
 * array keeps its current order and length.
 */
package app.resources;

/**
 * Styleable attribute arrays. Each {@code attrsNN_indexK} field holds the position
 * of an attribute inside the array {@code attrsNN}.
 */
public abstract class ResourceIds
{
	/**
	 * Every index field below holds the number that follows index in its name. So attrs04_index19
	 * is 19 and names position 19 of attrs04, where the value is 2130969197. The fields are
	 * interleaved across arrays rather than grouped, which changes nothing because each
	 * initializer is a plain literal that does not depend on any other field. They are static but
	 * not final, so they are not compile-time constants: readers load them at run time, and they
	 * cannot serve as case labels in a switch.
	 */
	public static int attrs04_index19 = 19;
	public static int attrs10_index13 = 13;
	/**
	 * attrs24 has three entries, and its three fields cover positions 0, 1 and 2, so
	 * attrs24_index2 reaches its last value, 2130969166.
	 */
	public static int attrs24_index0 = 0;
	/**
	 * The index fields for attrs60 start at 2. Positions 0, 1 and 7 of that eight-entry array have
	 * no named field, so reading them needs a literal index.
	 */
	public static int attrs60_index2 = 2;
	public static int attrs69_index26 = 26;
	public static int attrs71_index0 = 0;
	public static int attrs04_index20 = 20;
	public static int attrs10_index14 = 14;
	public static int attrs24_index1 = 1;
	/**
	 * attrs34 has eleven entries, and its fields cover positions 1 through 10 except 6. So
	 * attrs34_index7 reads 2130969595, and positions 0 and 6 are unnamed.
	 */
	public static int attrs34_index1 = 1;
	/**
	 * attrs41 holds only the pair 2130969632, 2130969643. The same pair sits at positions 37 and
	 * 38 in attrs10 and at 19 and 20 in attrs31. An index field therefore belongs only to the
	 * array in its name: attrs41_index0 applied to attrs10 would return that array's first value,
	 * 16842804.
	 */
	public static int attrs41_index0 = 0;
	public static int attrs60_index3 = 3;
	public static int attrs69_index27 = 27;
	public static int attrs71_index1 = 1;
	public static int attrs04_index21 = 21;
	public static int attrs10_index15 = 15;
	public static int attrs24_index2 = 2;
	public static int attrs34_index2 = 2;
	public static int attrs41_index1 = 1;
	public static int attrs60_index4 = 4;
	public static int attrs69_index28 = 28;
	public static int attrs71_index2 = 2;
	public static int attrs04_index22 = 22;
	public static int attrs10_index16 = 16;
	public static int attrs34_index3 = 3;
	public static int attrs60_index5 = 5;
	public static int attrs69_index29 = 29;
	public static int attrs71_index3 = 3;
	public static int attrs04_index23 = 23;
	public static int attrs10_index17 = 17;
	public static int attrs34_index4 = 4;
	public static int attrs42_index0 = 0;
	public static int attrs60_index6 = 6;
	public static int attrs69_index30 = 30;
	public static int attrs71_index4 = 4;
	public static int attrs04_index24 = 24;
	public static int attrs10_index18 = 18;
	public static int attrs34_index5 = 5;
	public static int attrs42_index1 = 1;
	public static int attrs69_index31 = 31;
	public static int attrs71_index5 = 5;
	public static int attrs04_index25 = 25;
	public static int attrs10_index19 = 19;
	public static int attrs34_index7 = 7;
	public static int attrs69_index32 = 32;
	public static int attrs71_index6 = 6;
	public static int attrs04_index26 = 26;
	public static int attrs10_index20 = 20;
	public static int attrs34_index8 = 8;
	public static int attrs69_index33 = 33;
	public static int attrs71_index7 = 7;
	public static int attrs04_index27 = 27;
	public static int attrs10_index21 = 21;
	public static int attrs34_index9 = 9;
	/**
	 * attrs44 has five entries and fields for every position from 0 to 4.
	 */
	public static int attrs44_index0 = 0;
	public static int attrs63_index0 = 0;
	public static int attrs69_index34 = 34;
	public static int attrs71_index8 = 8;
	public static int attrs10_index22 = 22;
	public static int attrs30_index0 = 0;
	public static int attrs34_index10 = 10;
	public static int attrs44_index1 = 1;
	public static int attrs63_index1 = 1;
	public static int attrs69_index35 = 35;
	public static int attrs10_index23 = 23;
	public static int attrs30_index1 = 1;
	public static int attrs44_index2 = 2;
	public static int attrs63_index2 = 2;
	public static int attrs69_index36 = 36;
	public static int attrs10_index24 = 24;
	public static int attrs30_index2 = 2;
	public static int attrs35_index0 = 0;
	public static int attrs44_index3 = 3;
	public static int attrs63_index3 = 3;
	public static int attrs69_index37 = 37;
	public static int attrs10_index25 = 25;
	public static int attrs30_index3 = 3;
	public static int attrs35_index1 = 1;
	public static int attrs44_index4 = 4;
	public static int attrs63_index4 = 4;
	public static int attrs69_index38 = 38;
	/**
	 * attrs08 has twenty-five entries, with fields for positions 0 to 22 and for 24. Position 23,
	 * which holds 2130969643, has no named field.
	 */
	public static int attrs08_index0 = 0;
	public static int attrs10_index26 = 26;
	public static int attrs30_index4 = 4;
	public static int attrs35_index2 = 2;
	public static int attrs63_index5 = 5;
	public static int attrs69_index39 = 39;
	public static int attrs08_index1 = 1;
	public static int attrs10_index27 = 27;
	public static int attrs30_index5 = 5;
	public static int attrs35_index3 = 3;
	public static int attrs45_index0 = 0;
	public static int attrs63_index6 = 6;
	public static int attrs69_index40 = 40;
	public static int attrs08_index2 = 2;
	public static int attrs10_index28 = 28;
	public static int attrs30_index6 = 6;
	public static int attrs35_index4 = 4;
	public static int attrs45_index1 = 1;
	public static int attrs63_index7 = 7;
	public static int attrs69_index41 = 41;
	public static int attrs08_index3 = 3;
	public static int attrs10_index29 = 29;
	public static int attrs35_index5 = 5;
	public static int attrs45_index2 = 2;
	public static int attrs63_index8 = 8;
	public static int attrs69_index42 = 42;
	public static int attrs08_index4 = 4;
	public static int attrs10_index30 = 30;
	public static int attrs31_index0 = 0;
	public static int attrs35_index6 = 6;
	public static int attrs63_index9 = 9;
	public static int attrs69_index43 = 43;
	public static int attrs08_index5 = 5;
	public static int attrs10_index31 = 31;
	public static int attrs31_index1 = 1;
	public static int attrs35_index7 = 7;
	public static int attrs46_index0 = 0;
	public static int attrs69_index44 = 44;
	public static int attrs08_index6 = 6;
	public static int attrs10_index32 = 32;
	public static int attrs31_index2 = 2;
	public static int attrs35_index8 = 8;
	public static int attrs46_index1 = 1;
	public static int attrs64_index0 = 0;
	public static int attrs69_index45 = 45;
	public static int attrs08_index7 = 7;
	public static int attrs10_index33 = 33;
	public static int attrs31_index3 = 3;
	public static int attrs35_index9 = 9;
	public static int attrs46_index2 = 2;
	public static int attrs69_index46 = 46;
	public static int attrs08_index8 = 8;
	public static int attrs10_index34 = 34;
	public static int attrs31_index4 = 4;
	public static int attrs69_index47 = 47;
	public static int attrs08_index9 = 9;
	public static int attrs10_index35 = 35;
	public static int attrs31_index5 = 5;
	public static int attrs36_index0 = 0;
	public static int attrs47_index0 = 0;
	public static int attrs69_index48 = 48;
	public static int attrs08_index10 = 10;
	public static int attrs10_index36 = 36;
	public static int attrs31_index6 = 6;
	public static int attrs36_index1 = 1;
	public static int attrs47_index1 = 1;
	public static int attrs69_index49 = 49;
	public static int attrs08_index11 = 11;
	public static int attrs10_index37 = 37;
	public static int attrs31_index7 = 7;
	public static int attrs36_index2 = 2;
	public static int attrs47_index2 = 2;
	public static int attrs68_index0 = 0;
	public static int attrs69_index50 = 50;
	public static int attrs08_index12 = 12;
	/**
	 * attrs10 has forty-two entries, at positions 0 to 41. Its fields skip 2 and 38, so the field
	 * after attrs10_index37 is index39, which reads 2130969661.
	 */
	public static int attrs10_index39 = 39;
	public static int attrs31_index8 = 8;
	public static int attrs36_index3 = 3;
	public static int attrs47_index3 = 3;
	public static int attrs69_index51 = 51;
	public static int attrs08_index13 = 13;
	public static int attrs10_index40 = 40;
	public static int attrs31_index9 = 9;
	public static int attrs36_index4 = 4;
	public static int attrs47_index4 = 4;
	/**
	 * attrs69 is the largest array, with seventy-five entries at positions 0 to 74. Its fields
	 * cover every position except 63 and 64, which hold 2130969632 and 2130969643.
	 */
	public static int attrs69_index0 = 0;
	public static int attrs69_index52 = 52;
	public static int attrs08_index14 = 14;
	public static int attrs10_index41 = 41;
	public static int attrs31_index10 = 10;
	public static int attrs36_index5 = 5;
	public static int attrs69_index1 = 1;
	public static int attrs69_index53 = 53;
	public static int attrs08_index15 = 15;
	public static int attrs31_index11 = 11;
	public static int attrs36_index6 = 6;
	public static int attrs69_index2 = 2;
	public static int attrs69_index54 = 54;
	/**
	 * attrs03 has three entries and a field for each. Its values happen to be consecutive, but the
	 * fields depend only on position, not on those values.
	 */
	public static int attrs03_index0 = 0;
	public static int attrs08_index16 = 16;
	public static int attrs31_index12 = 12;
	public static int attrs36_index7 = 7;
	public static int attrs69_index3 = 3;
	public static int attrs69_index55 = 55;
	public static int attrs03_index1 = 1;
	public static int attrs08_index17 = 17;
	public static int attrs31_index13 = 13;
	/**
	 * attrs36 has thirteen entries. Its fields cover 0 to 7 and then jump to 11 and 12, leaving
	 * positions 8, 9 and 10 unnamed; attrs36_index11 reads 2130969715.
	 */
	public static int attrs36_index11 = 11;
	public static int attrs69_index4 = 4;
	public static int attrs69_index56 = 56;
	public static int attrs03_index2 = 2;
	public static int attrs08_index18 = 18;
	public static int attrs13_index0 = 0;
	public static int attrs31_index14 = 14;
	public static int attrs36_index12 = 12;
	public static int attrs69_index5 = 5;
	public static int attrs69_index57 = 57;
	public static int attrs08_index19 = 19;
	public static int attrs13_index1 = 1;
	public static int attrs31_index15 = 15;
	public static int attrs52_index0 = 0;
	public static int attrs69_index6 = 6;
	public static int attrs69_index58 = 58;
	public static int attrs04_index0 = 0;
	public static int attrs08_index20 = 20;
	public static int attrs31_index16 = 16;
	public static int attrs37_index0 = 0;
	public static int attrs69_index7 = 7;
	public static int attrs69_index59 = 59;
	public static int attrs04_index1 = 1;
	public static int attrs08_index21 = 21;
	/**
	 * attrs14 and attrs52 both contain 2130969418, at position 1 and position 0 respectively. So
	 * attrs14_index1 and attrs52_index0 reach the same value through different arrays.
	 */
	public static int attrs14_index0 = 0;
	public static int attrs31_index17 = 17;
	public static int attrs37_index1 = 1;
	public static int attrs69_index8 = 8;
	public static int attrs69_index60 = 60;
	public static int attrs04_index2 = 2;
	public static int attrs08_index22 = 22;
	public static int attrs14_index1 = 1;
	public static int attrs31_index18 = 18;
	public static int attrs37_index2 = 2;
	public static int attrs69_index9 = 9;
	public static int attrs69_index61 = 61;
	public static int attrs04_index3 = 3;
	public static int attrs08_index24 = 24;
	public static int attrs14_index2 = 2;
	public static int attrs31_index19 = 19;
	public static int attrs37_index3 = 3;
	public static int attrs55_index0 = 0;
	public static int attrs69_index10 = 10;
	public static int attrs69_index62 = 62;
	public static int attrs04_index4 = 4;
	/**
	 * attrs31 has twenty-four entries, and its fields run from 0 to 19 and then from 21 to 23.
	 * Position 20, which holds 2130969643, is the one unnamed slot.
	 */
	public static int attrs31_index21 = 21;
	public static int attrs37_index4 = 4;
	public static int attrs69_index11 = 11;
	/**
	 * A new field for an unnamed slot, such as position 63 of attrs69, must state that slot's
	 * exact position as a literal. No field here is derived from another, so nothing renumbers
	 * itself when an array changes.
	 */
	public static int attrs69_index65 = 65;
	public static int attrs04_index5 = 5;
	public static int attrs09_index0 = 0;
	public static int attrs31_index22 = 22;
	/**
	 * attrs37 has eleven entries, and position 5 has no field. So attrs37_index4 is followed by
	 * attrs37_index6, which reads 2130968757.
	 */
	public static int attrs37_index6 = 6;
	public static int attrs69_index12 = 12;
	public static int attrs69_index66 = 66;
	public static int attrs04_index6 = 6;
	public static int attrs16_index0 = 0;
	public static int attrs31_index23 = 23;
	public static int attrs37_index7 = 7;
	public static int attrs69_index13 = 13;
	public static int attrs69_index67 = 67;
	public static int attrs04_index7 = 7;
	/**
	 * attrs10, attrs45, attrs70 and attrs71 all begin with 16842804, so their index0 fields read
	 * the same value. This agreement comes only from the order of each array's literals, not from
	 * any link between the fields.
	 */
	public static int attrs10_index0 = 0;
	public static int attrs16_index1 = 1;
	public static int attrs37_index8 = 8;
	public static int attrs58_index0 = 0;
	public static int attrs69_index14 = 14;
	public static int attrs69_index68 = 68;
	public static int attrs04_index8 = 8;
	public static int attrs10_index1 = 1;
	public static int attrs32_index0 = 0;
	public static int attrs37_index9 = 9;
	public static int attrs58_index1 = 1;
	public static int attrs69_index15 = 15;
	public static int attrs69_index69 = 69;
	public static int attrs04_index9 = 9;
	/**
	 * Position 2 of attrs10, which holds 16842904, has no field, so attrs10_index1 is followed by
	 * attrs10_index3.
	 */
	public static int attrs10_index3 = 3;
	public static int attrs32_index1 = 1;
	public static int attrs37_index10 = 10;
	public static int attrs58_index2 = 2;
	public static int attrs69_index16 = 16;
	public static int attrs69_index70 = 70;
	public static int attrs04_index10 = 10;
	public static int attrs10_index4 = 4;
	public static int attrs32_index2 = 2;
	public static int attrs58_index3 = 3;
	public static int attrs69_index17 = 17;
	public static int attrs69_index71 = 71;
	public static int attrs04_index11 = 11;
	public static int attrs10_index5 = 5;
	/**
	 * attrs19 is {2130968684, 2130968685}, and attrs21 holds only that first element. So
	 * attrs19_index0 and attrs21_index0 both equal 0 and both read 2130968684. attrs19_index1 has
	 * no counterpart in attrs21, whose only valid position is 0.
	 */
	public static int attrs19_index0 = 0;
	public static int attrs32_index3 = 3;
	public static int attrs58_index4 = 4;
	public static int attrs69_index18 = 18;
	public static int attrs69_index72 = 72;
	public static int attrs04_index12 = 12;
	public static int attrs10_index6 = 6;
	public static int attrs19_index1 = 1;
	public static int attrs32_index4 = 4;
	/**
	 * attrs39 has five entries but fields only for positions 0 to 3. Position 4, which holds
	 * 2130969281, has no field.
	 */
	public static int attrs39_index0 = 0;
	public static int attrs58_index5 = 5;
	public static int attrs69_index19 = 19;
	public static int attrs69_index73 = 73;
	public static int attrs04_index13 = 13;
	public static int attrs10_index7 = 7;
	public static int attrs32_index5 = 5;
	public static int attrs39_index1 = 1;
	public static int attrs58_index6 = 6;
	public static int attrs69_index20 = 20;
	public static int attrs69_index74 = 74;
	public static int attrs04_index14 = 14;
	public static int attrs10_index8 = 8;
	public static int attrs39_index2 = 2;
	public static int attrs58_index7 = 7;
	public static int attrs69_index21 = 21;
	public static int attrs04_index15 = 15;
	public static int attrs10_index9 = 9;
	public static int attrs21_index0 = 0;
	public static int attrs33_index0 = 0;
	public static int attrs39_index3 = 3;
	public static int attrs58_index8 = 8;
	public static int attrs69_index22 = 22;
	public static int attrs70_index0 = 0;
	public static int attrs04_index16 = 16;
	public static int attrs10_index10 = 10;
	/**
	 * attrs33 has eight entries but fields only at 0, 2, 4 and 7, so positions 1, 3, 5 and 6 are
	 * unnamed. attrs33_index7 is its last slot and reads 2130969674.
	 */
	public static int attrs33_index2 = 2;
	public static int attrs58_index9 = 9;
	public static int attrs69_index23 = 23;
	public static int attrs70_index1 = 1;
	public static int attrs04_index17 = 17;
	public static int attrs10_index11 = 11;
	public static int attrs33_index4 = 4;
	/**
	 * attrs40 and attrs37 both hold 2130968736 and 2130969948. They sit at positions 0 and 1 in
	 * attrs40 but at 5 and 10 in attrs37, so each array needs its own index fields.
	 */
	public static int attrs40_index0 = 0;
	public static int attrs69_index24 = 24;
	public static int attrs70_index2 = 2;
	public static int attrs04_index18 = 18;
	public static int attrs10_index12 = 12;
	public static int attrs33_index7 = 7;
	public static int attrs40_index1 = 1;
	public static int attrs69_index25 = 25;
	/**
	 * The arrays are built when the class initializes. In each one the values rise from the first
	 * entry to the last. An entry's position is fixed by the literal order below, so inserting,
	 * removing or reordering an entry shifts every later position and leaves the matching index
	 * fields pointing at different values. Each array is one shared object: writing into an
	 * element changes it for every reader, and reassigning a field swaps the array for all later
	 * readers.
	 */
	public static int[] attrs01 = new int[] { 16842964, 16843919, 16844096, 2130969036, 2130969065, 2130969355, 2130969356, 2130969357, 2130969712 };
	public static int[] attrs02 = new int[] { 2130969703, 2130969704, 2130969708, 2130969709 };
	public static int[] attrs03 = new int[] { 2130969351, 2130969352, 2130969353 };
	/**
	 * attrs04 has twenty-eight entries and a field for every position from 0 through 27, so all of
	 * its slots are named; attrs04[attrs04_index27] is 2130969951.
	 */
	public static int[] attrs04 = new int[] { 2130968640, 2130968652, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679, 2130969197, 2130969198, 2130969279, 2130969446, 2130969450, 2130969532, 2130969534, 2130969950, 2130969951 };
	public static int[] attrs05 = new int[] { 16843065, 2130969182, 2130969221, 2130969224, 2130969229, 2130969460, 2130969656, 2130969658, 2130969912, 2130969915, 2130969932, 2130969960, 2130969966, 2130969968, 2130969969, 2130969970 };
	public static int[] attrs06 = new int[] { 2130968620, 2130968660, 2130969036, 2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969186, 2130969456, 2130969525, 2130969546, 2130969548, 2130969549, 2130969608 };
	public static int[] attrs07 = new int[] { 16843072, 2130968898, 2130969242, 2130969632, 2130969643 };
	public static int[] attrs08 = new int[] { 16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969171, 2130969384, 2130969385, 2130969386, 2130969546, 2130969548, 2130969549, 2130969553, 2130969632, 2130969643, 2130969655 };
	public static int[] attrs09 = new int[] { 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756 };
	/**
	 * attrs10 and attrs31 share values at different positions: 2130969610 sits at 36 in attrs10
	 * but at 18 in attrs31. 16843237 happens to sit at position 6 in both. To find a value's
	 * position, count within the array actually used, because equal values need not share an
	 * index.
	 */
	public static int[] attrs10 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767, 2130968771, 2130968772, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968790, 2130968791, 2130968792, 2130968794, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969053, 2130969183, 2130969201, 2130969206, 2130969610, 2130969632, 2130969643, 2130969661, 2130969832, 2130969847 };
	public static int[] attrs11 = new int[] { 2130968765, 2130968786, 2130968787, 2130968788, 2130969629, 2130969673, 2130969674 };
	public static int[] attrs12 = new int[] { 2130969220, 2130969223, 2130969225, 2130969227, 2130969228 };
	public static int[] attrs13 = new int[] { 2130968805, 2130968808 };
	public static int[] attrs14 = new int[] { 2130968806, 2130969418, 2130969630 };
	public static int[] attrs15 = new int[] { 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968938, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969098, 2130969164, 2130969449, 2130969617, 2130969619, 2130969713, 2130969724, 2130969726, 2130969882, 2130969884, 2130969885, 2130969892, 2130969893, 2130969896, 2130969899 };
	public static int[] attrs16 = new int[] { 2130969289, 2130969290 };
	public static int[] attrs17 = new int[] { 2130968660, 2130969546, 2130969553 };
	public static int[] attrs18 = new int[] { 2130968820, 2130969036, 2130969088, 2130969089, 2130969183, 2130969661, 2130969665 };
	public static int[] attrs19 = new int[] { 2130968684, 2130968685 };
	public static int[] attrs20 = new int[] { 16842766, 2130968660, 2130968661, 2130968700, 2130969036, 2130969053, 2130969106, 2130969107, 2130969183, 2130969199, 2130969448, 2130969584, 2130969610, 2130969632, 2130969643, 2130969661, 2130969946 };
	public static int[] attrs21 = new int[] { 2130968684 };
	public static int[] attrs22 = new int[] { 2130968660, 2130969382, 2130969384, 2130969385, 2130969386 };
	public static int[] attrs23 = new int[] { 2130969194, 2130969360 };
	public static int[] attrs24 = new int[] { 16843017, 16843264, 2130969166 };
	public static int[] attrs25 = new int[] { 2130969382, 2130969384, 2130969385, 2130969386, 2130969546, 2130969548, 2130969549, 2130969551, 2130969553 };
	public static int[] attrs26 = new int[] { 2130969219, 2130969226, 2130969928, 2130969930, 2130969931 };
	public static int[] attrs27 = new int[] { 2130968905, 2130968906, 2130968921, 2130969224, 2130969228 };
	public static int[] attrs28 = new int[] { 2130968653, 2130968654, 2130968655, 2130968656, 2130968660 };
	public static int[] attrs29 = new int[] { 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392 };
	public static int[] attrs30 = new int[] { 16843296, 16843916, 2130969028, 2130969668, 2130969669, 2130969670, 2130969671 };
	public static int[] attrs31 = new int[] { 16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661, 2130968948, 2130969036, 2130969200, 2130969202, 2130969204, 2130969205, 2130969207, 2130969208, 2130969542, 2130969610, 2130969632, 2130969643, 2130969715, 2130969716, 2130969898 };
	public static int[] attrs32 = new int[] { 16842766, 16843027, 2130968733, 2130969231, 2130969632, 2130969643 };
	public static int[] attrs33 = new int[] { 16842766, 16843027, 2130968764, 2130969231, 2130969629, 2130969632, 2130969643, 2130969674 };
	public static int[] attrs34 = new int[] { 16843277, 2130968660, 2130968977, 2130968978, 2130968979, 2130968980, 2130969531, 2130969595, 2130969986, 2130969987, 2130969988 };
	public static int[] attrs35 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969239, 2130969253, 2130969254, 2130969261, 2130969262, 2130969267 };
	public static int[] attrs36 = new int[] { 16843237, 2130968741, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130969610, 2130969632, 2130969643, 2130969705, 2130969715, 2130969716 };
	public static int[] attrs37 = new int[] { 16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968736, 2130968757, 2130968773, 2130969054, 2130969061, 2130969948 };
	public static int[] attrs38 = new int[] { 2130969706, 2130969707 };
	public static int[] attrs39 = new int[] { 2130968994, 2130968996, 2130968997, 2130968999, 2130969281 };
	public static int[] attrs40 = new int[] { 2130968736, 2130969948 };
	public static int[] attrs41 = new int[] { 2130969632, 2130969643 };
	public static int[] attrs42 = new int[] { 2130968975, 2130969714 };
	public static int[] attrs43 = new int[] { 2130969857, 2130969858, 2130969859, 2130969860, 2130969917, 2130969918, 2130969919 };
	public static int[] attrs44 = new int[] { 16843958, 16844144, 16844159, 2130969162, 2130969359 };
	public static int[] attrs45 = new int[] { 16842804, 16844159, 2130969359 };
	public static int[] attrs46 = new int[] { 2130968660, 2130968807, 2130969270 };
	public static int[] attrs47 = new int[] { 2130969379, 2130969381, 2130969525, 2130969725, 2130969883 };
	public static int[] attrs48 = new int[] { 16843093, 16843097, 16843173, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969073, 2130969087, 2130969383, 2130969632 };
	public static int[] attrs49 = new int[] { 2130968615, 2130968660, 2130969036, 2130969195, 2130969196, 2130969203, 2130969237, 2130969238, 2130969240, 2130969243, 2130969245, 2130969246, 2130969250, 2130969251, 2130969252, 2130969264, 2130969265, 2130969266, 2130969267, 2130969274, 2130969275, 2130969278, 2130969453, 2130969455 };
	public static int[] attrs50 = new int[] { 2130968819, 2130968930, 2130969065, 2130969072, 2130969074, 2130969075, 2130969175, 2130969176, 2130969248, 2130969260, 2130969457, 2130969546, 2130969551, 2130969553, 2130969620, 2130969632, 2130969643, 2130969722 };
	public static int[] attrs51 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968703, 2130968996, 2130968997, 2130969026, 2130969036, 2130969050, 2130969175, 2130969238, 2130969241, 2130969244, 2130969245, 2130969246, 2130969247, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969258, 2130969259, 2130969263, 2130969265, 2130969267, 2130969268, 2130969455, 2130969632, 2130969643, 2130969701, 2130969718, 2130969719, 2130969720, 2130969721, 2130969907 };
	/**
	 * attrs52 has one entry, so attrs52_index0 is its only valid index.
	 */
	public static int[] attrs52 = new int[] { 2130969418 };
	public static int[] attrs53 = new int[] { 2130969461, 2130969949 };
	public static int[] attrs54 = new int[] { 2130969232 };
	public static int[] attrs55 = new int[] { 2130968692 };
	public static int[] attrs56 = new int[] { 16842804, 16843039, 16843087, 16843088, 2130968660, 2130968982, 2130968984, 2130969036, 2130969165, 2130969184, 2130969355, 2130969356, 2130969525, 2130969715, 2130969716, 2130969829, 2130969881 };
	public static int[] attrs57 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631, 2130968643, 2130968650, 2130968660, 2130968809, 2130968897, 2130968983, 2130969172, 2130969175, 2130969184, 2130969209, 2130969282, 2130969591, 2130969592, 2130969621, 2130969622, 2130969623, 2130969723, 2130969733, 2130969947, 2130969958 };
	public static int[] attrs58 = new int[] { 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953 };
	public static int[] attrs59 = new int[] { 2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969632, 2130969643, 2130969715, 2130969716 };
	public static int[] attrs60 = new int[] { 16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968942, 2130969632, 2130969643 };
	public static int[] attrs61 = new int[] { 16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968758, 2130969173, 2130969174, 2130969273, 2130969276, 2130969462, 2130969854, 2130969855, 2130969856, 2130969861, 2130969862, 2130969863, 2130969867, 2130969868, 2130969869, 2130969870, 2130969871, 2130969875, 2130969876, 2130969877, 2130969878, 2130969912, 2130969913, 2130969914, 2130969916, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 2130969926, 2130969927, 2130969929, 2130969931 };
	public static int[] attrs62 = new int[] { 2130969677, 2130969678, 2130969679 };
	public static int[] attrs63 = new int[] { 16843039, 2130968613, 2130968633, 2130968657, 2130968660, 2130968661, 2130969036, 2130969444, 2130969632, 2130969643 };
	/**
	 * attrs64, attrs68 and the other one-element arrays have length 1, so their only valid index
	 * is 0. Any larger index throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] attrs64 = new int[] { 2130969971 };
	public static int[] attrs65 = new int[] { 2130969948 };
	public static int[] attrs66 = new int[] { 16842754, 16842994, 16843087 };
	/**
	 * attrs67 has twenty-seven entries and no index field in this class, as do attrs01, attrs02,
	 * attrs05 and several other arrays. Positions in these arrays have no name here and must be
	 * given as literal indexes.
	 */
	public static int[] attrs67 = new int[] { 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743, 2130969744, 2130969745, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752, 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969761, 2130969762, 2130969764, 2130969765, 2130969766 };
	public static int[] attrs68 = new int[] { 2130969837 };
	/**
	 * The first seven values of attrs69 are its smaller ones. So attrs69_index7 is the first of
	 * its fields to reach a value in the larger range, 2130968708.
	 */
	public static int[] attrs69 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968962, 2130968963, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969062, 2130969063, 2130969071, 2130969178, 2130969179, 2130969180, 2130969181, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969570, 2130969571, 2130969572, 2130969580, 2130969581, 2130969582, 2130969632, 2130969643, 2130969694, 2130969695, 2130969696, 2130969697, 2130969698, 2130969699, 2130969700, 2130969730, 2130969731, 2130969732 };
	public static int[] attrs70 = new int[] { 16842804, 2130969051, 2130969052 };
	/**
	 * attrs71 has nine entries and fields for all positions 0 to 8; attrs71_index8 reads its last
	 * value, 2130969660. A new array added after this one needs its own index fields written
	 * above, because none are produced from the array itself.
	 */
	public static int[] attrs71 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660, 2130969660 };
}
