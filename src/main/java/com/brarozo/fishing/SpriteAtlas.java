/*
 * Describes one sprite atlas for the game. defineSprites builds 44 TextureImage descriptors, each
 * an asset path under gfx/ with a declared width and height. It then builds a Texture array whose
 * entries each point at one of those descriptors, and passes both arrays in a single addSprites
 * call inherited from SpriteSheetBase. Most Texture entries are SpriteRegion objects built from
 * one image plus eight float arguments; a few add two trailing int arguments, and four are plain
 * Texture objects that wrap a whole image. The constructor only forwards the Resources object and
 * the count 44 to the superclass, so no descriptor exists until defineSprites runs.
 */
package com.brarozo.fishing;

import android.content.res.Resources;
import com.brarozo.fishing.game.textures.SpriteSheetBase;
import com.brarozo.fishing.game.textures.Texture;
import com.brarozo.fishing.game.textures.SpriteRegion;
import com.brarozo.fishing.game.textures.TextureImage;

/**
 * Subclass of SpriteSheetBase that declares no fields of its own. All of its data lives in local
 * arrays inside defineSprites and leaves the class only through addSprites. Because there are no
 * fields, getSpriteCount and the constructor's super call each carry their own copy of the literal
 * 44.
 */
public class SpriteAtlas extends SpriteSheetBase {
	
	/**
	 * Takes the Android Resources handle and hands it straight to the superclass; this class keeps
	 * no copy of it and never reads it. Building the object does not define any image or region,
	 * because defineSprites is not called from here.
	 */
	public SpriteAtlas(Resources resources){
		// The second argument, 44, is the same literal that getSpriteCount returns, and it equals
		// the number of TextureImage objects that defineSprites puts in its images array (img1 to
		// img44). Nothing in this class derives one of these from another, so adding or removing
		// an image in defineSprites leaves this value unchanged unless it is edited by hand.
		super(resources, 44);
	}

	@Override
	public final int getSpriteCount() {
		// Returns a constant rather than reading images.length. The value is therefore 44 whether
		// or not defineSprites has run yet, and it stays 44 if the images array in defineSprites
		// grows or shrinks.
		return 44;
	}

	/**
	 * Each call allocates a fresh set of descriptors and regions and ends in exactly one
	 * addSprites call; the constructor does not call it, so it has to run before anything defined
	 * here exists. Images are declared first because each region constructor takes an image
	 * object, and every one of the 44 images is referenced by at least one texture entry. img1, on
	 * the line below, is icons.png at 256 by 128, the only image with that size. Seven entries use
	 * it, five of them in a run whose third and fourth floats are 58 and 58, with one img3 entry
	 * of the same pair inside that run.
	 */
	public void defineSprites() {
		// Images packed into the atlas: path, width, height
		TextureImage img1 = new TextureImage("gfx/icons.png", 256.000f, 128.000f);
		// tip_pic.png, declared 256 by 256. Four entries near the end of the textures array use
		// it: one with third/fourth floats 26 and 27, one with 166 and 166, and two with 115 and
		// 106. The last of these comes just after the img29 entry. Every declared width and height
		// in this list is a power of two between 64 and 1024, that is 64, 128, 256, 512 or 1024.
		TextureImage img2 = new TextureImage("gfx/tip_pic.png", 256.000f, 256.000f);
		// ui.png, 1024 by 256, has 24 entries scattered through the array rather than in one run.
		// It carries five of the entries that pass two trailing ints. The entries whose first
		// floats are 722/68 and 491/197 pass 1 and 11, and those at 746/161, 747/137 and 734/110
		// pass 1 and 10; the last three sit beside two img37 entries with the same 1 and 10 pair.
		// Its 169/96 entry, with third/fourth 58 and 58, sits inside the img1 run.
		TextureImage img3 = new TextureImage("gfx/ui.png", 1024.000f, 256.000f);
		// anchor_dest.png, 1024 by 512, has fourteen entries. One is the third entry of the whole
		// array (first floats 594 and 0), and a 110/110 entry comes right after the img34 227/170
		// run. Six more follow straight after the img37 and img31 pair (50/50, 77/77, 70/70 twice,
		// 145/145, 95/95). There is also a run of five sharing 285 and 152, and a single 307/198
		// entry later on.
		TextureImage img4 = new TextureImage("gfx/anchor_dest.png", 1024.000f, 512.000f);
		// beauty_fishes.png, 1024 by 512, is the second most used image, with 64 entries in two
		// unbroken runs. The first holds 46 entries whose third/fourth floats are 350 and 262 and
		// starts straight after the first img10 entry. The second holds 18 entries with 245 and
		// 183 and follows the img39 203/152 run. Several first or second floats are negative, such
		// as -112 and -75, and this class passes them to SpriteRegion as written. The 350/262 pair
		// also appears on img34, img35 and img44.
		TextureImage img5 = new TextureImage("gfx/beauty_fishes.png", 1024.000f, 512.000f);
		// bomb.png, 1024 by 512, has four entries. Three have third/fourth floats 412 and 412 and
		// are interleaved with two img7 entries of the same pair, in the order img7, img6, img7,
		// img6, img6. The fourth is a 419/95 entry near the end of the array, just after the img41
		// run.
		TextureImage img6 = new TextureImage("gfx/bomb.png", 1024.000f, 512.000f);
		// bomb_1.png, 1024 by 512, has eight entries. Its five 114/206 entries in a row keep the
		// same third, fourth, fifth and seventh floats, while the sixth and eighth always add up
		// to the fourth: 72 + 134, 53 + 153, 35 + 171, 17 + 189 and 0 + 206 are each 206. Two more
		// carry 412/412 alongside img6, and a single 44/225 entry comes much later, after the four
		// img37 261/52 entries.
		TextureImage img7 = new TextureImage("gfx/bomb_1.png", 1024.000f, 512.000f);
		// bonus_shark_1.png, 1024 by 512, has 15 entries. The six 316/110 entries end in 0, 0, 316
		// and 110 and use first floats 1 and 319 with second floats 1, 112, 223 and 334; each step
		// of 111 is one more than the fourth float 110. Four entries carry 149/44, the same pair
		// used by one img9 entry and two img33 entries. The img40 whole-image Texture sits between
		// two pairs of these 149/44 entries, and the first pair, at 637/2 and 637/47, differs by
		// 45, again one more than 44.
		TextureImage img8 = new TextureImage("gfx/bonus_shark_1.png", 1024.000f, 512.000f);
		// bonus_shark_2.png, 512 by 512, has four entries, each with a different third/fourth
		// pair: 194/36, 185/408, 149/44 and 330/330. The 330/330 entry has first floats -9 and
		// -14, both negative, which this class passes on unchanged.
		TextureImage img9 = new TextureImage("gfx/bonus_shark_2.png", 512.000f, 512.000f);
		// bread_texture.png, 512 by 256, has fourteen entries. One 64/64 entry comes just before
		// the first img5 run, and another 64/64 entry follows the img26 trio. Twelve more sit near
		// the end of the array, split by img11 entries: five 107/107, one 64/64, three 60/108 and
		// three 87/95. Of the three 60/108 entries, the first two end in 60 and 108 while the
		// third ends in 60 and 98.
		TextureImage img10 = new TextureImage("gfx/bread_texture.png", 512.000f, 256.000f);
		// bread_texture1.png has the same declared 512 by 256 as img10 but is a different file. It
		// has four entries, all placed among img10's final entries: 63/63, two 215/215 entries,
		// and a 160/20 entry that passes trailing ints 1 and 10. That 160/20 entry is the last of
		// the eight entries in the array that pass the pair 1 and 10.
		TextureImage img11 = new TextureImage("gfx/bread_texture1.png", 512.000f, 256.000f);
		// cover_paopao.png is declared 256 by 1024, the only image in the list that is taller than
		// it is wide. Its 28 entries form two runs: 16 with third/fourth floats 33 and 307, and 12
		// with 32 and 281 that follow the img9 194/36 entry. Across both runs the first float
		// stays between -3 and 164, while the second ranges from -223 up to 903.
		TextureImage img12 = new TextureImage("gfx/cover_paopao.png", 256.000f, 1024.000f);
		// coverbg.jpg, 1024 by 512, is one of the two JPEG files here; JPEG carries no alpha
		// channel, unlike PNG. One entry uses it, with first floats 1 and 1 and third/fourth 800
		// and 480, and its last four floats 0, 0, 800, 480 repeat that pair. These are the same
		// eight numbers as the single img17 entry.
		TextureImage img13 = new TextureImage("gfx/coverbg.jpg", 1024.000f, 512.000f);
		// coverlight.png, 1024 by 512, has two entries directly after the img13 one. They are
		// identical apart from the second float, which is 1 in one and 219 in the other, a gap of
		// 218. Both end in 0, 0, 574 and 216, so their last four floats repeat their third/fourth
		// pair.
		TextureImage img14 = new TextureImage("gfx/coverlight.png", 1024.000f, 512.000f);
		// description.png, 512 by 512, is one of four images used through a plain Texture rather
		// than a SpriteRegion. The call Texture(img15, 512, 512) passes two floats that equal the
		// declared width and height exactly. It stands between the img37 123/110 run and the first
		// img16 entries.
		TextureImage img15 = new TextureImage("gfx/description.png", 512.000f, 512.000f);
		// diary_all.png, 512 by 512, has 22 entries: five just before the img17 entry and 17 just
		// after it, so img16 entries surround the single img17 entry on both sides. Two of them
		// pass trailing ints 1 and 10, the 300/42 and 170/23 entries. Three start with negative
		// first floats (-10, -10 and -6).
		TextureImage img16 = new TextureImage("gfx/diary_all.png", 512.000f, 512.000f);
		// diarybg.jpg, 1024 by 512, is the second JPEG in the list, so it too has no alpha
		// channel. Its one entry sits inside the img16 entries and uses exactly the eight floats
		// of the img13 entry: 1, 1, 800, 480, 0, 0, 800, 480.
		TextureImage img17 = new TextureImage("gfx/diarybg.jpg", 1024.000f, 512.000f);
		// free_coins.png, 512 by 256, has a single entry with first floats 1 and 1 and last four
		// floats 0, 0, 405 and 224, which repeat its third/fourth pair. It is placed right after
		// the img20 entries with 168/168 and 136/136.
		TextureImage img18 = new TextureImage("gfx/free_coins.png", 512.000f, 256.000f);
		// game_tip.png, 512 by 512, has two entries in a row, 369/250 and 310/170. The second
		// passes trailing ints 2 and 5. That is the only trailing pair in the array whose first
		// int is not 1; every other pair is 1 with 3, 10 or 11.
		TextureImage img19 = new TextureImage("gfx/game_tip.png", 512.000f, 512.000f);
		// gun.png, 512 by 512, has 25 entries. The first, a 117/62 entry, passes trailing ints 1
		// and 3. A run of 19 after the img21 415/155 run opens with a 168/168 entry and then
		// alternates two kinds. One kind has sixth and eighth floats that add up to its fourth, as
		// in 27 + 90 = 117 or 33 + 90 = 123. The other follows it with a sixth float of 0, as in
		// 33, 0, 28, 27. Later entries include two 168/174, another 168/168, one 100/133 and one
		// 136/136.
		TextureImage img20 = new TextureImage("gfx/gun.png", 512.000f, 512.000f);
		// laser_eff1.png, 1024 by 512, has 17 entries. Three have 365/128 and are interleaved with
		// img22 and img23 entries of the same pair. A run of 14 with 415/155 follows the two img19
		// entries, and four of those start with a negative first float (-30, -11, -20 and -40).
		TextureImage img21 = new TextureImage("gfx/laser_eff1.png", 1024.000f, 512.000f);
		// laser_eff2.png, 512 by 512, is the smaller of the three laser_eff images. It has five
		// entries: two 365/128 ones and three 200/192 ones mixed into the img23 200/192 run. Two
		// of the 200/192 entries share second float 206 with first floats 152 and -20, and the
		// third sits at 313, 206.
		TextureImage img22 = new TextureImage("gfx/laser_eff2.png", 512.000f, 512.000f);
		// laser_eff3.png, 1024 by 512, has 13 entries. Two are 365/128 entries among those of
		// img21 and img22. The other eleven belong to the run of fourteen 200/192 entries, whose
		// remaining three are img22's; that run follows the two img3 35/35 entries.
		TextureImage img23 = new TextureImage("gfx/laser_eff3.png", 1024.000f, 512.000f);
		// laser_light.png, declared 256 by 64, is wrapped whole by Texture(img24, 168, 64). The
		// second float, 64, equals the declared height, while 168 is smaller than the declared
		// width of 256. The entry follows the img20 100/133 entry.
		TextureImage img24 = new TextureImage("gfx/laser_light.png", 256.000f, 64.000f);
		// laser_light_hl.png has the same declared size as img24, 256 by 64. Its entry
		// Texture(img25, 168, 64) uses the same two floats and comes right after img24's, so the
		// two are adjacent in the textures array.
		TextureImage img25 = new TextureImage("gfx/laser_light_hl.png", 256.000f, 64.000f);
		// ld_light.png, 1024 by 512, has 27 entries. Three come in a row with third/fourth pairs
		// 32/284, 96/344 and 151/344, and each ends in 0, 0 and that same pair. A run of 24 with
		// 229/156 is placed after the img12 32/281 run.
		TextureImage img26 = new TextureImage("gfx/ld_light.png", 1024.000f, 512.000f);
		// lt_rt.png, 1024 by 512, has 43 entries in two runs. The first holds 21 entries with
		// 155/136, directly after the img26 229/156 run. The second holds 22 entries with 168/112
		// and comes after the img28 runs, so img28's 45 entries sit between the two img27 runs.
		TextureImage img27 = new TextureImage("gfx/lt_rt.png", 1024.000f, 512.000f);
		// m_rd.png, 1024 by 512, has 45 entries, the third most of any image, in two adjacent
		// runs: 25 with 104/203 and then 20 with 237/129. Several first or second floats are
		// negative, such as the pairs 132, -109 and -1, -108.
		TextureImage img28 = new TextureImage("gfx/m_rd.png", 1024.000f, 512.000f);
		// notice_nocoins.png, 512 by 256, has a single entry at first floats 0 and 0 with
		// third/fourth 467 and 250, and its last four floats are 1, 1, 464 and 247. It sits
		// between the third and fourth img2 entries.
		TextureImage img29 = new TextureImage("gfx/notice_nocoins.png", 512.000f, 256.000f);
		// pause_all.png, 512 by 512, has seven entries in four places. Two 197/75 entries follow
		// the img3 286/34 entry, and two 197/63 entries follow the img12 33/307 run. Two 65/75
		// entries follow the img3 40/41 entry, and one 444/313 entry follows the img36 31/40
		// entry.
		TextureImage img30 = new TextureImage("gfx/pause_all.png", 512.000f, 512.000f);
		// rate_button.png, 256 by 64, has one entry: 1, 0, 217, 43, 0, 1, 217, 42. It is placed
		// right after an img37 entry whose last six floats are the same; only the first two floats
		// differ, 27 and 8 for the img37 one.
		TextureImage img31 = new TextureImage("gfx/rate_button.png", 256.000f, 64.000f);
		// s_texture.png at 512 by 256. Six entries use this object, all with third/fourth 78 and
		// 240, in a run just before the img43 run. Their first floats are 290, 212, -6, 368, 139
		// and 66, and every second float is 1.
		TextureImage img32 = new TextureImage("gfx/s_texture.png", 512.000f, 256.000f);
		// Names the same file and declared size as img32 but is a separate TextureImage object,
		// and the two are referenced by different entries. img33 has nine, all in one run after
		// the img36 283/362 and img37 113/29 entries, with third/fourth pairs 204/44 twice, 149/44
		// twice and 657/424 five times. The images array holds both objects.
		TextureImage img33 = new TextureImage("gfx/s_texture.png", 512.000f, 256.000f);
		// shark1.png, 1024 by 512, has 33 entries. A run of 18 with 227/170 starts at the fourth
		// entry of the array. Fifteen more with 350/262 come later, split into runs of nine and
		// six by three img35 entries that have the same pair.
		TextureImage img34 = new TextureImage("gfx/shark1.png", 1024.000f, 512.000f);
		// shark2.png, 1024 by 512, has 27 entries: three inside img34's 350/262 entries and a run
		// of 24 after the img39 157/118 run. Seven entries of that run end in 121, 88, 135, 100.
		// Six of these share second float -87 and have first floats 18, 154, 290, 426, 562 and
		// 698, which step by 136, one more than their seventh float 135.
		TextureImage img35 = new TextureImage("gfx/shark2.png", 1024.000f, 512.000f);
		// shop_1.png, 1024 by 512, has 23 entries and supplies the very first entry of the
		// textures array (776, 366, 48, 48). Ten entries end in 0, 0, 77, 55. Nine of those share
		// first float 945, and their second floats, once sorted, run 1, 57, 113 and on up to 449
		// in steps of 56, one more than 55; the array lists them in a different order.
		TextureImage img36 = new TextureImage("gfx/shop_1.png", 1024.000f, 512.000f);
		// shop_2.png, 512 by 512, has 28 entries and supplies the second entry of the array. Among
		// them are six with 58/54, four with 123/110, and four with 261/52 whose first float is 1
		// and whose second floats are 221, 167, 114 and 61. Two 200/25 entries pass trailing ints
		// 1 and 10.
		TextureImage img37 = new TextureImage("gfx/shop_2.png", 512.000f, 512.000f);
		// sm_bonus.png, 1024 by 512, has 13 entries. A run of eight holds two 235/235 and six
		// 187/158 entries. The rest are single entries, such as 204/462, 131/70, 122/178, 444/415
		// and 364/39, spread through the rest of the array.
		TextureImage img38 = new TextureImage("gfx/sm_bonus.png", 1024.000f, 512.000f);
		// smallfishes.png, 512 by 512, is used by 90 entries, more than any other image. They come
		// in five runs of exactly 18, each with its own third/fourth pair: 157/118, 182/136,
		// 199/149, 203/152 and 280/210; the 182/136 and 199/149 runs are adjacent. Many first or
		// second floats are negative, down to -96 in the 280/210 run.
		TextureImage img39 = new TextureImage("gfx/smallfishes.png", 512.000f, 512.000f);
		// star.png, 64 by 64, has the smallest declared size in the list. Texture(img40, 64, 64)
		// wraps it whole, with floats equal to the declared width and height as for img15. It sits
		// between two pairs of img8 149/44 entries.
		TextureImage img40 = new TextureImage("gfx/star.png", 64.000f, 64.000f);
		// task.png, 1024 by 256, has 18 entries in one stretch after the img36 and img37 290/49
		// pair, interrupted once by img1's 80/71 entry. The stretch holds two 173/50 entries, one
		// 565/256, one 96/96, then thirteen 88/56 and one 10/10. Each of the thirteen 88/56
		// entries has a fifth float of 1 or 2.
		TextureImage img41 = new TextureImage("gfx/task.png", 1024.000f, 256.000f);
		// wuzei.png, 1024 by 512. All 27 of its entries form one unbroken run placed right after
		// the img3 106/54 entry. Each has third/fourth 326 and 244, and their fifth floats are
		// 113, 114 or 115.
		TextureImage img42 = new TextureImage("gfx/wuzei.png", 1024.000f, 512.000f);
		// xf_fish.png, 1024 by 512. Its 18 entries form one run, all with third/fourth 320 and
		// 240, between the img32 78/240 run and the last img39 run.
		TextureImage img43 = new TextureImage("gfx/xf_fish.png", 1024.000f, 512.000f);
		// yaoyu.png, 512 by 512, supplies the final 36 entries of the textures array, in two runs
		// of 18 with third/fourth 350 and 262. In the first run the sixth float is 126 in most
		// entries. In the second run the fifth float is 140 in every entry, and first floats
		// repeat values such as -139, 19 and 262.
		TextureImage img44 = new TextureImage("gfx/yaoyu.png", 512.000f, 512.000f);
		// Lists all 44 variables once each, in the order img1 to img44, so images.length is 44,
		// the same as the literal in the constructor and in getSpriteCount. The texture entries
		// below refer to the variables directly, not by index into this array, so reordering it
		// does not change which image any region uses. Every image listed here is referenced by at
		// least one texture entry. The one repeated path, gfx/s_texture.png, appears here twice,
		// as img32 and img33.
		final TextureImage[] images = new TextureImage[]{ img1, img2, img3, img4, img5, img6, img7, img8, img9, img10, img11, img12, img13, img14, img15, img16, img17, img18, img19, img20, img21, img22, img23, img24, img25, img26, img27, img28, img29, img30, img31, img32, img33, img34, img35, img36, img37, img38, img39, img40, img41, img42, img43, img44 };
		// Sprite regions, each referring to one of the images above
		final Texture[] textures = new Texture[]{
			new SpriteRegion(img36, 776.000f, 366.000f, 48.000f, 48.000f, 0.000f, 1.000f, 47.000f, 46.000f),
			new SpriteRegion(img37, 421.000f, -2.000f, 67.000f, 67.000f, 1.000f, 3.000f, 66.000f, 64.000f),
			new SpriteRegion(img4, 594.000f, 0.000f, 208.000f, 336.000f, 1.000f, 1.000f, 205.000f, 333.000f),
			new SpriteRegion(img34, 695.000f, 375.000f, 227.000f, 170.000f, 47.000f, 43.000f, 144.000f, 82.000f),
			new SpriteRegion(img34, 698.000f, -45.000f, 227.000f, 170.000f, 45.000f, 46.000f, 143.000f, 83.000f),
			new SpriteRegion(img34, 699.000f, 42.000f, 227.000f, 170.000f, 44.000f, 43.000f, 143.000f, 82.000f),
			new SpriteRegion(img34, 552.000f, 49.000f, 227.000f, 170.000f, 43.000f, 36.000f, 146.000f, 83.000f),
			new SpriteRegion(img34, 551.000f, -29.000f, 227.000f, 170.000f, 44.000f, 30.000f, 147.000f, 83.000f),
			new SpriteRegion(img34, 547.000f, 143.000f, 227.000f, 170.000f, 48.000f, 26.000f, 145.000f, 83.000f),
			new SpriteRegion(img34, 549.000f, 317.000f, 227.000f, 170.000f, 46.000f, 20.000f, 145.000f, 82.000f),
			new SpriteRegion(img34, 697.000f, 238.000f, 227.000f, 170.000f, 46.000f, 13.000f, 141.000f, 82.000f),
			new SpriteRegion(img34, 698.000f, 322.000f, 227.000f, 170.000f, 45.000f, 12.000f, 140.000f, 83.000f),
			new SpriteRegion(img34, 551.000f, 236.000f, 227.000f, 170.000f, 44.000f, 17.000f, 145.000f, 83.000f),
			new SpriteRegion(img34, 549.000f, 394.000f, 227.000f, 170.000f, 45.000f, 26.000f, 147.000f, 82.000f),
			new SpriteRegion(img34, 693.000f, 132.000f, 227.000f, 170.000f, 50.000f, 36.000f, 143.000f, 82.000f),
			new SpriteRegion(img34, 838.000f, 368.000f, 227.000f, 170.000f, 49.000f, 50.000f, 135.000f, 83.000f),
			new SpriteRegion(img34, 840.000f, -36.000f, 227.000f, 170.000f, 47.000f, 37.000f, 134.000f, 83.000f),
			new SpriteRegion(img34, 821.000f, 237.000f, 227.000f, 170.000f, 66.000f, 14.000f, 125.000f, 83.000f),
			new SpriteRegion(img34, 832.000f, 158.000f, 227.000f, 170.000f, 55.000f, 10.000f, 130.000f, 82.000f),
			new SpriteRegion(img34, 843.000f, 74.000f, 227.000f, 170.000f, 44.000f, 11.000f, 132.000f, 82.000f),
			new SpriteRegion(img34, 820.000f, 287.000f, 227.000f, 170.000f, 67.000f, 48.000f, 124.000f, 82.000f),
			new SpriteRegion(img4, 737.000f, 334.000f, 110.000f, 110.000f, 2.000f, 1.000f, 108.000f, 108.000f),
			new SpriteRegion(img37, 27.000f, 8.000f, 217.000f, 43.000f, 0.000f, 1.000f, 217.000f, 42.000f),
			new SpriteRegion(img31, 1.000f, 0.000f, 217.000f, 43.000f, 0.000f, 1.000f, 217.000f, 42.000f),
			new SpriteRegion(img4, 848.000f, 335.000f, 50.000f, 50.000f, 1.000f, 0.000f, 49.000f, 49.000f),
			new SpriteRegion(img4, 800.000f, 100.000f, 77.000f, 77.000f, 1.000f, 0.000f, 76.000f, 75.000f),
			new SpriteRegion(img4, 800.000f, 176.000f, 70.000f, 70.000f, 1.000f, 0.000f, 69.000f, 69.000f),
			new SpriteRegion(img4, 800.000f, 246.000f, 70.000f, 70.000f, 1.000f, 0.000f, 69.000f, 69.000f),
			new SpriteRegion(img4, 594.000f, 335.000f, 145.000f, 145.000f, 1.000f, 0.000f, 143.000f, 144.000f),
			new SpriteRegion(img4, 499.000f, 370.000f, 95.000f, 95.000f, 2.000f, 2.000f, 91.000f, 91.000f),
			new SpriteRegion(img10, 441.000f, 107.000f, 64.000f, 64.000f, 6.000f, 0.000f, 56.000f, 62.000f),
			new SpriteRegion(img5, 781.000f, 330.000f, 350.000f, 262.000f, 83.000f, 109.000f, 157.000f, 41.000f),
			new SpriteRegion(img5, 597.000f, 347.000f, 350.000f, 262.000f, 110.000f, 93.000f, 133.000f, 59.000f),
			new SpriteRegion(img5, 638.000f, -33.000f, 350.000f, 262.000f, 89.000f, 95.000f, 154.000f, 59.000f),
			new SpriteRegion(img5, 781.000f, -33.000f, 350.000f, 262.000f, 101.000f, 91.000f, 140.000f, 64.000f),
			new SpriteRegion(img5, 5.000f, -78.000f, 350.000f, 262.000f, 127.000f, 79.000f, 114.000f, 74.000f),
			new SpriteRegion(img5, -112.000f, -75.000f, 350.000f, 262.000f, 115.000f, 76.000f, 128.000f, 74.000f),
			new SpriteRegion(img5, 171.000f, 198.000f, 350.000f, 262.000f, 97.000f, 100.000f, 147.000f, 51.000f),
			new SpriteRegion(img5, 323.000f, 352.000f, 350.000f, 262.000f, 86.000f, 104.000f, 151.000f, 49.000f),
			new SpriteRegion(img5, 493.000f, 88.000f, 350.000f, 262.000f, 85.000f, 98.000f, 153.000f, 55.000f),
			new SpriteRegion(img5, 784.000f, 140.000f, 350.000f, 262.000f, 91.000f, 94.000f, 147.000f, 61.000f),
			new SpriteRegion(img5, 279.000f, -92.000f, 350.000f, 262.000f, 101.000f, 93.000f, 138.000f, 64.000f),
			new SpriteRegion(img5, 181.000f, 30.000f, 350.000f, 262.000f, 98.000f, 101.000f, 142.000f, 58.000f),
			new SpriteRegion(img5, 337.000f, 84.000f, 350.000f, 262.000f, 97.000f, 106.000f, 143.000f, 54.000f),
			new SpriteRegion(img5, -60.000f, 85.000f, 350.000f, 262.000f, 87.000f, 106.000f, 153.000f, 56.000f),
			new SpriteRegion(img5, 485.000f, -42.000f, 350.000f, 262.000f, 84.000f, 107.000f, 157.000f, 56.000f),
			new SpriteRegion(img5, 782.000f, 16.000f, 350.000f, 262.000f, 84.000f, 107.000f, 158.000f, 56.000f),
			new SpriteRegion(img5, 333.000f, 21.000f, 350.000f, 262.000f, 89.000f, 107.000f, 153.000f, 57.000f),
			new SpriteRegion(img5, 325.000f, -38.000f, 350.000f, 262.000f, 93.000f, 104.000f, 150.000f, 60.000f),
			new SpriteRegion(img5, 37.000f, 27.000f, 350.000f, 262.000f, 98.000f, 104.000f, 143.000f, 59.000f),
			new SpriteRegion(img5, 517.000f, 135.000f, 350.000f, 262.000f, 95.000f, 107.000f, 144.000f, 53.000f),
			new SpriteRegion(img5, 468.000f, 349.000f, 350.000f, 262.000f, 94.000f, 110.000f, 143.000f, 46.000f),
			new SpriteRegion(img5, 59.000f, 348.000f, 350.000f, 262.000f, 93.000f, 109.000f, 144.000f, 44.000f),
			new SpriteRegion(img5, 317.000f, 246.000f, 350.000f, 262.000f, 92.000f, 107.000f, 145.000f, 46.000f),
			new SpriteRegion(img5, 777.000f, 76.000f, 350.000f, 262.000f, 84.000f, 107.000f, 160.000f, 50.000f),
			new SpriteRegion(img5, 622.000f, 199.000f, 350.000f, 262.000f, 78.000f, 98.000f, 166.000f, 51.000f),
			new SpriteRegion(img5, -87.000f, 304.000f, 350.000f, 262.000f, 88.000f, 104.000f, 156.000f, 48.000f),
			new SpriteRegion(img5, 453.000f, 188.000f, 350.000f, 262.000f, 80.000f, 111.000f, 164.000f, 42.000f),
			new SpriteRegion(img5, 620.000f, 15.000f, 350.000f, 262.000f, 94.000f, 107.000f, 150.000f, 60.000f),
			new SpriteRegion(img5, 173.000f, -38.000f, 350.000f, 262.000f, 101.000f, 106.000f, 142.000f, 61.000f),
			new SpriteRegion(img5, 250.000f, 140.000f, 350.000f, 262.000f, 94.000f, 106.000f, 147.000f, 49.000f),
			new SpriteRegion(img5, 614.000f, 234.000f, 350.000f, 262.000f, 86.000f, 115.000f, 157.000f, 43.000f),
			new SpriteRegion(img5, -84.000f, 242.000f, 350.000f, 262.000f, 85.000f, 115.000f, 159.000f, 50.000f),
			new SpriteRegion(img5, 778.000f, 182.000f, 350.000f, 262.000f, 90.000f, 114.000f, 154.000f, 55.000f),
			new SpriteRegion(img5, 775.000f, -112.000f, 350.000f, 262.000f, 99.000f, 114.000f, 145.000f, 54.000f),
			new SpriteRegion(img5, 613.000f, 281.000f, 350.000f, 262.000f, 94.000f, 114.000f, 150.000f, 43.000f),
			new SpriteRegion(img5, 772.000f, 284.000f, 350.000f, 262.000f, 89.000f, 114.000f, 155.000f, 39.000f),
			new SpriteRegion(img5, 775.000f, 244.000f, 350.000f, 262.000f, 85.000f, 108.000f, 159.000f, 45.000f),
			new SpriteRegion(img5, 29.000f, -22.000f, 350.000f, 262.000f, 87.000f, 98.000f, 157.000f, 54.000f),
			new SpriteRegion(img5, 454.000f, 260.000f, 350.000f, 262.000f, 101.000f, 85.000f, 143.000f, 67.000f),
			new SpriteRegion(img5, 135.000f, -85.000f, 350.000f, 262.000f, 112.000f, 86.000f, 132.000f, 66.000f),
			new SpriteRegion(img5, 469.000f, 32.000f, 350.000f, 262.000f, 107.000f, 90.000f, 137.000f, 61.000f),
			new SpriteRegion(img5, 79.000f, 96.000f, 350.000f, 262.000f, 102.000f, 95.000f, 142.000f, 56.000f),
			new SpriteRegion(img5, 21.000f, 204.000f, 350.000f, 262.000f, 98.000f, 99.000f, 146.000f, 52.000f),
			new SpriteRegion(img5, 184.000f, 303.000f, 350.000f, 262.000f, 95.000f, 103.000f, 149.000f, 47.000f),
			new SpriteRegion(img5, -92.000f, 350.000f, 350.000f, 262.000f, 93.000f, 107.000f, 150.000f, 44.000f),
			new SpriteRegion(img5, 461.000f, 302.000f, 350.000f, 262.000f, 92.000f, 112.000f, 151.000f, 42.000f),
			new SpriteRegion(img7, 3.000f, 303.000f, 114.000f, 206.000f, 0.000f, 72.000f, 114.000f, 134.000f),
			new SpriteRegion(img7, 414.000f, -49.000f, 114.000f, 206.000f, 0.000f, 53.000f, 114.000f, 153.000f),
			new SpriteRegion(img7, 544.000f, 187.000f, 114.000f, 206.000f, 0.000f, 35.000f, 114.000f, 171.000f),
			new SpriteRegion(img7, 428.000f, 205.000f, 114.000f, 206.000f, 0.000f, 17.000f, 114.000f, 189.000f),
			new SpriteRegion(img7, 531.000f, 3.000f, 114.000f, 206.000f, 0.000f, 0.000f, 114.000f, 206.000f),
			new SpriteRegion(img7, -18.000f, -16.000f, 412.000f, 412.000f, 18.000f, 17.000f, 365.000f, 370.000f),
			new SpriteRegion(img6, -14.000f, -11.000f, 412.000f, 412.000f, 15.000f, 12.000f, 380.000f, 385.000f),
			new SpriteRegion(img7, 620.000f, -49.000f, 412.000f, 412.000f, 56.000f, 57.000f, 304.000f, 306.000f),
			new SpriteRegion(img6, 654.000f, -7.000f, 412.000f, 412.000f, 45.000f, 8.000f, 317.000f, 377.000f),
			new SpriteRegion(img6, 324.000f, 0.000f, 412.000f, 412.000f, 58.000f, 1.000f, 316.000f, 380.000f),
			new SpriteRegion(img8, 1.000f, 1.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 1.000f, 112.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 1.000f, 223.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 1.000f, 334.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 319.000f, 1.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 319.000f, 112.000f, 316.000f, 110.000f, 0.000f, 0.000f, 316.000f, 110.000f),
			new SpriteRegion(img8, 633.000f, 60.000f, 235.000f, 235.000f, 8.000f, 34.000f, 219.000f, 200.000f),
			new SpriteRegion(img38, 423.000f, 0.000f, 235.000f, 235.000f, 7.000f, 1.000f, 207.000f, 201.000f),
			new SpriteRegion(img38, 478.000f, 416.000f, 187.000f, 158.000f, 17.000f, 0.000f, 138.000f, 68.000f),
			new SpriteRegion(img38, 625.000f, 351.000f, 187.000f, 158.000f, 13.000f, 21.000f, 101.000f, 55.000f),
			new SpriteRegion(img38, 627.000f, 407.000f, 187.000f, 158.000f, 11.000f, 21.000f, 94.000f, 56.000f),
			new SpriteRegion(img38, 423.000f, 202.000f, 235.000f, 235.000f, 7.000f, 1.000f, 207.000f, 209.000f),
			new SpriteRegion(img38, 190.000f, 444.000f, 187.000f, 158.000f, 1.000f, 6.000f, 147.000f, 59.000f),
			new SpriteRegion(img38, 632.000f, 241.000f, 187.000f, 158.000f, 6.000f, 9.000f, 111.000f, 121.000f),
			new SpriteRegion(img38, 633.000f, -24.000f, 187.000f, 158.000f, 5.000f, 25.000f, 135.000f, 69.000f),
			new SpriteRegion(img20, 292.000f, 268.000f, 117.000f, 62.000f, 6.000f, 0.000f, 111.000f, 60.000f, 1, 3),
			new SpriteRegion(img36, 2.000f, 463.000f, 199.000f, 49.000f, 0.000f, 2.000f, 199.000f, 46.000f),
			new SpriteRegion(img36, 203.000f, 463.000f, 199.000f, 49.000f, 0.000f, 2.000f, 199.000f, 46.000f),
			new SpriteRegion(img36, 404.000f, 463.000f, 199.000f, 49.000f, 0.000f, 2.000f, 199.000f, 46.000f),
			new SpriteRegion(img36, 186.000f, 424.000f, 193.000f, 42.000f, 3.000f, 3.000f, 185.000f, 37.000f),
			new SpriteRegion(img36, 373.000f, 423.000f, 193.000f, 42.000f, 3.000f, 3.000f, 185.000f, 37.000f),
			new SpriteRegion(img36, -1.000f, 424.000f, 193.000f, 42.000f, 3.000f, 3.000f, 185.000f, 37.000f),
			new SpriteRegion(img37, 108.000f, 272.000f, 58.000f, 54.000f, 8.000f, 4.000f, 45.000f, 46.000f),
			new SpriteRegion(img37, -6.000f, 323.000f, 58.000f, 54.000f, 8.000f, 6.000f, 38.000f, 43.000f),
			new SpriteRegion(img37, 58.000f, 274.000f, 58.000f, 54.000f, 3.000f, 2.000f, 54.000f, 52.000f),
			new SpriteRegion(img37, 192.000f, 278.000f, 58.000f, 54.000f, 2.000f, 4.000f, 53.000f, 46.000f),
			new SpriteRegion(img37, 42.000f, 328.000f, 58.000f, 54.000f, 0.000f, 1.000f, 58.000f, 53.000f),
			new SpriteRegion(img37, 2.000f, 275.000f, 58.000f, 54.000f, 0.000f, 1.000f, 58.000f, 52.000f),
			new SpriteRegion(img37, 252.000f, 279.000f, 257.000f, 91.000f, 0.000f, 6.000f, 257.000f, 84.000f),
			new SpriteRegion(img37, 255.000f, 362.000f, 257.000f, 91.000f, 3.000f, 8.000f, 251.000f, 79.000f),
			new SpriteRegion(img37, 2.000f, 1.000f, 267.000f, 58.000f, 0.000f, 0.000f, 267.000f, 58.000f),
			new SpriteRegion(img3, 460.000f, 63.000f, 211.000f, 45.000f, 10.000f, 3.000f, 196.000f, 42.000f),
			new SpriteRegion(img3, 722.000f, 68.000f, 286.000f, 34.000f, 2.000f, 1.000f, 283.000f, 32.000f, 1, 11),
			new SpriteRegion(img30, 67.000f, 306.000f, 197.000f, 75.000f, 0.000f, 4.000f, 197.000f, 71.000f),
			new SpriteRegion(img30, 265.000f, 306.000f, 197.000f, 75.000f, 0.000f, 4.000f, 197.000f, 71.000f),
			new SpriteRegion(img13, 1.000f, 1.000f, 800.000f, 480.000f, 0.000f, 0.000f, 800.000f, 480.000f),
			new SpriteRegion(img14, 1.000f, 1.000f, 574.000f, 216.000f, 0.000f, 0.000f, 574.000f, 216.000f),
			new SpriteRegion(img14, 1.000f, 219.000f, 574.000f, 216.000f, 0.000f, 0.000f, 574.000f, 216.000f),
			new SpriteRegion(img34, -57.000f, 208.000f, 350.000f, 262.000f, 58.000f, 81.000f, 188.000f, 96.000f),
			new SpriteRegion(img34, 135.000f, 283.000f, 350.000f, 262.000f, 60.000f, 82.000f, 186.000f, 95.000f),
			new SpriteRegion(img34, 135.000f, 104.000f, 350.000f, 262.000f, 60.000f, 83.000f, 186.000f, 95.000f),
			new SpriteRegion(img34, -56.000f, 109.000f, 350.000f, 262.000f, 57.000f, 84.000f, 189.000f, 95.000f),
			new SpriteRegion(img34, -52.000f, -84.000f, 350.000f, 262.000f, 53.000f, 85.000f, 193.000f, 95.000f),
			new SpriteRegion(img34, -53.000f, 11.000f, 350.000f, 262.000f, 54.000f, 86.000f, 192.000f, 95.000f),
			new SpriteRegion(img34, 137.000f, -85.000f, 350.000f, 262.000f, 58.000f, 86.000f, 188.000f, 95.000f),
			new SpriteRegion(img34, 322.000f, -1.000f, 350.000f, 262.000f, 62.000f, 85.000f, 184.000f, 96.000f),
			new SpriteRegion(img34, 324.000f, 286.000f, 350.000f, 262.000f, 60.000f, 84.000f, 186.000f, 96.000f),
			new SpriteRegion(img35, 510.000f, 331.000f, 350.000f, 262.000f, 58.000f, 82.000f, 188.000f, 96.000f),
			new SpriteRegion(img35, 319.000f, 332.000f, 350.000f, 262.000f, 57.000f, 81.000f, 189.000f, 96.000f),
			new SpriteRegion(img35, 700.000f, 333.000f, 350.000f, 262.000f, 58.000f, 81.000f, 188.000f, 95.000f),
			new SpriteRegion(img34, 302.000f, 191.000f, 350.000f, 262.000f, 82.000f, 91.000f, 164.000f, 87.000f),
			new SpriteRegion(img34, 136.000f, 9.000f, 350.000f, 262.000f, 59.000f, 88.000f, 187.000f, 89.000f),
			new SpriteRegion(img34, 315.000f, 108.000f, 350.000f, 262.000f, 69.000f, 73.000f, 177.000f, 100.000f),
			new SpriteRegion(img34, 323.000f, -91.000f, 350.000f, 262.000f, 61.000f, 92.000f, 185.000f, 82.000f),
			new SpriteRegion(img34, -57.000f, 294.000f, 350.000f, 262.000f, 58.000f, 92.000f, 188.000f, 86.000f),
			new SpriteRegion(img34, 135.000f, 191.000f, 350.000f, 262.000f, 60.000f, 92.000f, 186.000f, 81.000f),
			new SpriteRegion(img37, 255.000f, 70.000f, 61.000f, 210.000f, 10.000f, 19.000f, 47.000f, 183.000f),
			new SpriteRegion(img37, 121.000f, 334.000f, 127.000f, 108.000f, 0.000f, 0.000f, 127.000f, 108.000f),
			new SpriteRegion(img36, 870.000f, 371.000f, 67.000f, 37.000f, 0.000f, 0.000f, 66.000f, 37.000f),
			new SpriteRegion(img37, 306.000f, 173.000f, 123.000f, 110.000f, 14.000f, 2.000f, 98.000f, 107.000f),
			new SpriteRegion(img37, 403.000f, 169.000f, 123.000f, 110.000f, 16.000f, 6.000f, 87.000f, 97.000f),
			new SpriteRegion(img37, 389.000f, 67.000f, 123.000f, 110.000f, 8.000f, 0.000f, 106.000f, 107.000f),
			new SpriteRegion(img37, 292.000f, 64.000f, 123.000f, 110.000f, 22.000f, 1.000f, 82.000f, 109.000f),
			new Texture(img15, 512.000f, 512.000f),
			new SpriteRegion(img16, 263.000f, 50.000f, 50.000f, 42.000f, 12.000f, 12.000f, 23.000f, 22.000f),
			new SpriteRegion(img16, 263.000f, 27.000f, 50.000f, 42.000f, 12.000f, 12.000f, 23.000f, 22.000f),
			new SpriteRegion(img16, -10.000f, 383.000f, 182.000f, 57.000f, 10.000f, 4.000f, 163.000f, 48.000f),
			new SpriteRegion(img16, -10.000f, 334.000f, 182.000f, 57.000f, 10.000f, 4.000f, 163.000f, 48.000f),
			new SpriteRegion(img16, -6.000f, -5.000f, 182.000f, 342.000f, 6.000f, 6.000f, 175.000f, 336.000f),
			new SpriteRegion(img17, 1.000f, 1.000f, 800.000f, 480.000f, 0.000f, 0.000f, 800.000f, 480.000f),
			new SpriteRegion(img16, 162.000f, 182.000f, 98.000f, 57.000f, 15.000f, 4.000f, 83.000f, 53.000f),
			new SpriteRegion(img16, 177.000f, 140.000f, 82.000f, 46.000f, 0.000f, 3.000f, 81.000f, 42.000f),
			new SpriteRegion(img16, 153.000f, 343.000f, 82.000f, 52.000f, 26.000f, 0.000f, 56.000f, 52.000f),
			new SpriteRegion(img16, 243.000f, 85.000f, 82.000f, 54.000f, 32.000f, 0.000f, 44.000f, 54.000f),
			new SpriteRegion(img16, 173.000f, 55.000f, 82.000f, 46.000f, 4.000f, 3.000f, 76.000f, 43.000f),
			new SpriteRegion(img16, 150.000f, 288.000f, 82.000f, 54.000f, 29.000f, 0.000f, 53.000f, 54.000f),
			new SpriteRegion(img16, 247.000f, 184.000f, 82.000f, 44.000f, 28.000f, 0.000f, 50.000f, 44.000f),
			new SpriteRegion(img16, 178.000f, 243.000f, 54.000f, 44.000f, 1.000f, 0.000f, 52.000f, 44.000f),
			new SpriteRegion(img16, 345.000f, 82.000f, 91.000f, 48.000f, 0.000f, 1.000f, 91.000f, 47.000f),
			new SpriteRegion(img16, 258.000f, 277.000f, 82.000f, 52.000f, 0.000f, 0.000f, 80.000f, 52.000f),
			new SpriteRegion(img16, 325.000f, 17.000f, 82.000f, 44.000f, 17.000f, 1.000f, 62.000f, 43.000f),
			new SpriteRegion(img16, 177.000f, 0.000f, 82.000f, 57.000f, 0.000f, 1.000f, 73.000f, 56.000f),
			new SpriteRegion(img16, 5.000f, 463.000f, 300.000f, 42.000f, 1.000f, 2.000f, 298.000f, 37.000f, 1, 10),
			new SpriteRegion(img16, 254.000f, 338.000f, 170.000f, 23.000f, 1.000f, 2.000f, 168.000f, 20.000f, 1, 10),
			new SpriteRegion(img16, 274.000f, -6.000f, 19.000f, 23.000f, 1.000f, 9.000f, 11.000f, 13.000f),
			new SpriteRegion(img16, 274.000f, -3.000f, 27.000f, 42.000f, 1.000f, 20.000f, 19.000f, 21.000f),
			new SpriteRegion(img16, 362.000f, 171.000f, 88.000f, 56.000f, 0.000f, 9.000f, 80.000f, 37.000f),
			new SpriteRegion(img4, 309.000f, 218.000f, 285.000f, 152.000f, 0.000f, 36.000f, 285.000f, 116.000f),
			new SpriteRegion(img4, 1.000f, 307.000f, 285.000f, 152.000f, 0.000f, 24.000f, 285.000f, 128.000f),
			new SpriteRegion(img4, 1.000f, 178.000f, 285.000f, 152.000f, 0.000f, 21.000f, 285.000f, 131.000f),
			new SpriteRegion(img4, 309.000f, 101.000f, 285.000f, 152.000f, 0.000f, 17.000f, 285.000f, 135.000f),
			new SpriteRegion(img4, 309.000f, -35.000f, 285.000f, 152.000f, 0.000f, 36.000f, 285.000f, 116.000f),
			new SpriteRegion(img23, 558.000f, 390.000f, 365.000f, 128.000f, 1.000f, 6.000f, 355.000f, 103.000f),
			new SpriteRegion(img21, -2.000f, 345.000f, 365.000f, 128.000f, 6.000f, 16.000f, 344.000f, 100.000f),
			new SpriteRegion(img21, 376.000f, 114.000f, 365.000f, 128.000f, 0.000f, 0.000f, 352.000f, 118.000f),
			new SpriteRegion(img21, 599.000f, 224.000f, 365.000f, 128.000f, 4.000f, 13.000f, 348.000f, 114.000f),
			new SpriteRegion(img23, 5.000f, 374.000f, 365.000f, 128.000f, 2.000f, 6.000f, 363.000f, 109.000f),
			new SpriteRegion(img22, -2.000f, -14.000f, 365.000f, 128.000f, 3.000f, 15.000f, 357.000f, 113.000f),
			new SpriteRegion(img22, -2.000f, 100.000f, 365.000f, 128.000f, 3.000f, 15.000f, 352.000f, 97.000f),
			new SpriteRegion(img3, 237.000f, 107.000f, 35.000f, 35.000f, 0.000f, 1.000f, 35.000f, 34.000f),
			new SpriteRegion(img3, 275.000f, 107.000f, 35.000f, 35.000f, 0.000f, 1.000f, 35.000f, 34.000f),
			new SpriteRegion(img22, 152.000f, 206.000f, 200.000f, 192.000f, 22.000f, 8.000f, 170.000f, 171.000f),
			new SpriteRegion(img22, -20.000f, 206.000f, 200.000f, 192.000f, 21.000f, 7.000f, 172.000f, 173.000f),
			new SpriteRegion(img23, 712.000f, 159.000f, 200.000f, 192.000f, 21.000f, 6.000f, 172.000f, 175.000f),
			new SpriteRegion(img23, 366.000f, -5.000f, 200.000f, 192.000f, 17.000f, 6.000f, 176.000f, 174.000f),
			new SpriteRegion(img23, 539.000f, 182.000f, 200.000f, 192.000f, 21.000f, 0.000f, 172.000f, 179.000f),
			new SpriteRegion(img23, 361.000f, 168.000f, 200.000f, 192.000f, 22.000f, 8.000f, 175.000f, 170.000f),
			new SpriteRegion(img23, -8.000f, -8.000f, 200.000f, 192.000f, 9.000f, 9.000f, 191.000f, 182.000f),
			new SpriteRegion(img23, 192.000f, -9.000f, 200.000f, 192.000f, 1.000f, 10.000f, 189.000f, 182.000f),
			new SpriteRegion(img23, 715.000f, -11.000f, 200.000f, 192.000f, 18.000f, 12.000f, 172.000f, 163.000f),
			new SpriteRegion(img23, 542.000f, 1.000f, 200.000f, 192.000f, 18.000f, 0.000f, 172.000f, 180.000f),
			new SpriteRegion(img23, 181.000f, 181.000f, 200.000f, 192.000f, 12.000f, 3.000f, 184.000f, 182.000f),
			new SpriteRegion(img23, -10.000f, 183.000f, 200.000f, 192.000f, 11.000f, 1.000f, 189.000f, 191.000f),
			new SpriteRegion(img22, 313.000f, 206.000f, 200.000f, 192.000f, 33.000f, 8.000f, 148.000f, 184.000f),
			new SpriteRegion(img23, 365.000f, 329.000f, 200.000f, 192.000f, 18.000f, 18.000f, 173.000f, 148.000f),
			new SpriteRegion(img8, 881.000f, 3.000f, 133.000f, 221.000f, 1.000f, 0.000f, 132.000f, 220.000f),
			new SpriteRegion(img19, 0.000f, 0.000f, 369.000f, 250.000f, 1.000f, 1.000f, 367.000f, 247.000f),
			new SpriteRegion(img19, 6.000f, 256.000f, 310.000f, 170.000f, 0.000f, 1.000f, 310.000f, 169.000f, 2, 5),
			new SpriteRegion(img21, -30.000f, 351.000f, 415.000f, 155.000f, 32.000f, 114.000f, 354.000f, 41.000f),
			new SpriteRegion(img21, 569.000f, 277.000f, 415.000f, 155.000f, 0.000f, 83.000f, 413.000f, 72.000f),
			new SpriteRegion(img21, -11.000f, -51.000f, 415.000f, 155.000f, 12.000f, 52.000f, 397.000f, 103.000f),
			new SpriteRegion(img21, -20.000f, 67.000f, 415.000f, 155.000f, 20.000f, 38.000f, 375.000f, 117.000f),
			new SpriteRegion(img21, -40.000f, 201.000f, 415.000f, 155.000f, 40.000f, 22.000f, 337.000f, 133.000f),
			new SpriteRegion(img21, 660.000f, 102.000f, 415.000f, 155.000f, 69.000f, 12.000f, 285.000f, 122.000f),
			new SpriteRegion(img21, 260.000f, 357.000f, 415.000f, 155.000f, 98.000f, 5.000f, 208.000f, 111.000f),
			new SpriteRegion(img21, 205.000f, 228.000f, 415.000f, 155.000f, 137.000f, 5.000f, 139.000f, 118.000f),
			new SpriteRegion(img21, 483.000f, -11.000f, 415.000f, 155.000f, 144.000f, 12.000f, 111.000f, 112.000f),
			new SpriteRegion(img21, 711.000f, -7.000f, 415.000f, 155.000f, 145.000f, 7.000f, 105.000f, 111.000f),
			new SpriteRegion(img21, 340.000f, 233.000f, 415.000f, 155.000f, 143.000f, 0.000f, 118.000f, 123.000f),
			new SpriteRegion(img21, 366.000f, -8.000f, 415.000f, 155.000f, 146.000f, 9.000f, 114.000f, 109.000f),
			new SpriteRegion(img21, 592.000f, -5.000f, 415.000f, 155.000f, 147.000f, 6.000f, 111.000f, 112.000f),
			new SpriteRegion(img21, 250.000f, -9.000f, 415.000f, 155.000f, 149.000f, 10.000f, 112.000f, 108.000f),
			new SpriteRegion(img20, 337.000f, -1.000f, 168.000f, 168.000f, 1.000f, 2.000f, 165.000f, 165.000f),
			new SpriteRegion(img20, 412.000f, 392.000f, 93.000f, 117.000f, 3.000f, 27.000f, 88.000f, 90.000f),
			new SpriteRegion(img20, 40.000f, 475.000f, 93.000f, 117.000f, 33.000f, 0.000f, 28.000f, 27.000f),
			new SpriteRegion(img20, 317.000f, 303.000f, 93.000f, 117.000f, 3.000f, 27.000f, 88.000f, 90.000f),
			new SpriteRegion(img20, 98.000f, 475.000f, 93.000f, 117.000f, 33.000f, 0.000f, 28.000f, 27.000f),
			new SpriteRegion(img20, 320.000f, 394.000f, 93.000f, 117.000f, 3.000f, 27.000f, 88.000f, 90.000f),
			new SpriteRegion(img20, 69.000f, 475.000f, 93.000f, 117.000f, 33.000f, 0.000f, 28.000f, 27.000f),
			new SpriteRegion(img20, 93.000f, 148.000f, 96.000f, 122.000f, 2.000f, 28.000f, 91.000f, 94.000f),
			new SpriteRegion(img20, -29.000f, 475.000f, 96.000f, 122.000f, 32.000f, 0.000f, 32.000f, 28.000f),
			new SpriteRegion(img20, -1.000f, 148.000f, 97.000f, 122.000f, 2.000f, 28.000f, 93.000f, 94.000f),
			new SpriteRegion(img20, 5.000f, 475.000f, 97.000f, 122.000f, 31.000f, 0.000f, 36.000f, 28.000f),
			new SpriteRegion(img20, 383.000f, 145.000f, 97.000f, 122.000f, 2.000f, 31.000f, 93.000f, 91.000f),
			new SpriteRegion(img20, 15.000f, 271.000f, 97.000f, 122.000f, 29.000f, 0.000f, 40.000f, 32.000f),
			new SpriteRegion(img20, 288.000f, 145.000f, 97.000f, 122.000f, 2.000f, 31.000f, 93.000f, 91.000f),
			new SpriteRegion(img20, -27.000f, 271.000f, 97.000f, 122.000f, 28.000f, 0.000f, 42.000f, 32.000f),
			new SpriteRegion(img20, 193.000f, 252.000f, 100.000f, 123.000f, 2.000f, 33.000f, 95.000f, 90.000f),
			new SpriteRegion(img20, 116.000f, 270.000f, 100.000f, 123.000f, 26.000f, 0.000f, 47.000f, 33.000f),
			new SpriteRegion(img20, 184.000f, 141.000f, 108.000f, 129.000f, 3.000f, 35.000f, 101.000f, 94.000f),
			new SpriteRegion(img20, 59.000f, 271.000f, 108.000f, 129.000f, 27.000f, 0.000f, 54.000f, 35.000f),
			new SpriteRegion(img3, 805.000f, 1.000f, 106.000f, 54.000f, 0.000f, 0.000f, 106.000f, 54.000f),
			new SpriteRegion(img42, -114.000f, 72.000f, 326.000f, 244.000f, 115.000f, 110.000f, 100.000f, 64.000f),
			new SpriteRegion(img42, 91.000f, 90.000f, 326.000f, 244.000f, 114.000f, 102.000f, 101.000f, 83.000f),
			new SpriteRegion(img42, 295.000f, -87.000f, 326.000f, 244.000f, 114.000f, 88.000f, 101.000f, 109.000f),
			new SpriteRegion(img42, 193.000f, -79.000f, 326.000f, 244.000f, 114.000f, 80.000f, 101.000f, 124.000f),
			new SpriteRegion(img42, 193.000f, 45.000f, 326.000f, 244.000f, 114.000f, 81.000f, 101.000f, 124.000f),
			new SpriteRegion(img42, 193.000f, 170.000f, 326.000f, 244.000f, 114.000f, 81.000f, 101.000f, 123.000f),
			new SpriteRegion(img42, 193.000f, 297.000f, 326.000f, 244.000f, 114.000f, 78.000f, 101.000f, 126.000f),
			new SpriteRegion(img42, 397.000f, -7.000f, 326.000f, 244.000f, 114.000f, 69.000f, 102.000f, 137.000f),
			new SpriteRegion(img42, 398.000f, 252.000f, 326.000f, 244.000f, 113.000f, 68.000f, 103.000f, 125.000f),
			new SpriteRegion(img42, 398.000f, 130.000f, 326.000f, 244.000f, 113.000f, 70.000f, 103.000f, 119.000f),
			new SpriteRegion(img42, 295.000f, 261.000f, 326.000f, 244.000f, 114.000f, 73.000f, 101.000f, 123.000f),
			new SpriteRegion(img42, 295.000f, 31.000f, 326.000f, 244.000f, 114.000f, 80.000f, 101.000f, 120.000f),
			new SpriteRegion(img42, 295.000f, 137.000f, 326.000f, 244.000f, 114.000f, 95.000f, 101.000f, 101.000f),
			new SpriteRegion(img42, 397.000f, -112.000f, 326.000f, 244.000f, 114.000f, 113.000f, 101.000f, 60.000f),
			new SpriteRegion(img42, -114.000f, 134.000f, 326.000f, 244.000f, 115.000f, 113.000f, 100.000f, 54.000f),
			new SpriteRegion(img42, -114.000f, 7.000f, 326.000f, 244.000f, 115.000f, 110.000f, 100.000f, 64.000f),
			new SpriteRegion(img42, 91.000f, -99.000f, 326.000f, 244.000f, 114.000f, 100.000f, 101.000f, 87.000f),
			new SpriteRegion(img42, 91.000f, 194.000f, 326.000f, 244.000f, 114.000f, 82.000f, 101.000f, 121.000f),
			new SpriteRegion(img42, -11.000f, 168.000f, 326.000f, 244.000f, 114.000f, 68.000f, 101.000f, 136.000f),
			new SpriteRegion(img42, 502.000f, 48.000f, 326.000f, 244.000f, 113.000f, 68.000f, 103.000f, 122.000f),
			new SpriteRegion(img42, 502.000f, -69.000f, 326.000f, 244.000f, 113.000f, 70.000f, 103.000f, 114.000f),
			new SpriteRegion(img42, 91.000f, 9.000f, 326.000f, 244.000f, 114.000f, 80.000f, 101.000f, 102.000f),
			new SpriteRegion(img42, -11.000f, 303.000f, 326.000f, 244.000f, 114.000f, 70.000f, 101.000f, 113.000f),
			new SpriteRegion(img42, -114.000f, -71.000f, 326.000f, 244.000f, 115.000f, 72.000f, 99.000f, 115.000f),
			new SpriteRegion(img42, -11.000f, -79.000f, 326.000f, 244.000f, 114.000f, 80.000f, 101.000f, 115.000f),
			new SpriteRegion(img42, -11.000f, 35.000f, 326.000f, 244.000f, 114.000f, 82.000f, 101.000f, 118.000f),
			new SpriteRegion(img42, -113.000f, 209.000f, 326.000f, 244.000f, 114.000f, 93.000f, 101.000f, 95.000f),
			new SpriteRegion(img39, 267.000f, 259.000f, 157.000f, 118.000f, 50.000f, 49.000f, 48.000f, 24.000f),
			new SpriteRegion(img39, 269.000f, 85.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 23.000f),
			new SpriteRegion(img39, 269.000f, 63.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 21.000f),
			new SpriteRegion(img39, 269.000f, 130.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 20.000f),
			new SpriteRegion(img39, 268.000f, 237.000f, 157.000f, 118.000f, 49.000f, 49.000f, 49.000f, 21.000f),
			new SpriteRegion(img39, 267.000f, 350.000f, 157.000f, 118.000f, 50.000f, 49.000f, 48.000f, 20.000f),
			new SpriteRegion(img39, 268.000f, 176.000f, 157.000f, 118.000f, 49.000f, 49.000f, 49.000f, 20.000f),
			new SpriteRegion(img39, 269.000f, 109.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 20.000f),
			new SpriteRegion(img39, 269.000f, 40.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 22.000f),
			new SpriteRegion(img39, 269.000f, 151.000f, 157.000f, 118.000f, 48.000f, 50.000f, 50.000f, 23.000f),
			new SpriteRegion(img39, 267.000f, 325.000f, 157.000f, 118.000f, 50.000f, 49.000f, 48.000f, 24.000f),
			new SpriteRegion(img39, 266.000f, 371.000f, 157.000f, 118.000f, 51.000f, 49.000f, 47.000f, 25.000f),
			new SpriteRegion(img39, 315.000f, 42.000f, 157.000f, 118.000f, 53.000f, 36.000f, 44.000f, 42.000f),
			new SpriteRegion(img39, 267.000f, 297.000f, 157.000f, 118.000f, 50.000f, 36.000f, 48.000f, 40.000f),
			new SpriteRegion(img39, 312.000f, 85.000f, 157.000f, 118.000f, 56.000f, 36.000f, 43.000f, 37.000f),
			new SpriteRegion(img39, 266.000f, 410.000f, 157.000f, 118.000f, 51.000f, 36.000f, 47.000f, 42.000f),
			new SpriteRegion(img39, 314.000f, 123.000f, 157.000f, 118.000f, 54.000f, 36.000f, 43.000f, 40.000f),
			new SpriteRegion(img39, 310.000f, 164.000f, 157.000f, 118.000f, 58.000f, 36.000f, 39.000f, 37.000f),
			new SpriteRegion(img35, 612.000f, 31.000f, 350.000f, 262.000f, 54.000f, 82.000f, 203.000f, 98.000f),
			new SpriteRegion(img35, 526.000f, 230.000f, 350.000f, 262.000f, 69.000f, 83.000f, 188.000f, 98.000f),
			new SpriteRegion(img35, 408.000f, 30.000f, 350.000f, 262.000f, 69.000f, 83.000f, 188.000f, 99.000f),
			new SpriteRegion(img35, -64.000f, 228.000f, 350.000f, 262.000f, 65.000f, 85.000f, 192.000f, 98.000f),
			new SpriteRegion(img35, 337.000f, 228.000f, 350.000f, 262.000f, 61.000f, 85.000f, 196.000f, 98.000f),
			new SpriteRegion(img35, 140.000f, 227.000f, 350.000f, 262.000f, 54.000f, 86.000f, 203.000f, 98.000f),
			new SpriteRegion(img35, 723.000f, 227.000f, 350.000f, 262.000f, 61.000f, 86.000f, 196.000f, 97.000f),
			new SpriteRegion(img35, 723.000f, 129.000f, 350.000f, 262.000f, 66.000f, 85.000f, 191.000f, 98.000f),
			new SpriteRegion(img35, 531.000f, 130.000f, 350.000f, 262.000f, 70.000f, 84.000f, 187.000f, 98.000f),
			new SpriteRegion(img35, 343.000f, 131.000f, 350.000f, 262.000f, 63.000f, 83.000f, 194.000f, 98.000f),
			new SpriteRegion(img35, 148.000f, 132.000f, 350.000f, 262.000f, 57.000f, 82.000f, 200.000f, 98.000f),
			new SpriteRegion(img35, -53.000f, 132.000f, 350.000f, 262.000f, 54.000f, 82.000f, 203.000f, 98.000f),
			new SpriteRegion(img35, 219.000f, 23.000f, 350.000f, 262.000f, 88.000f, 90.000f, 169.000f, 100.000f),
			new SpriteRegion(img35, -70.000f, 322.000f, 350.000f, 262.000f, 71.000f, 90.000f, 186.000f, 86.000f),
			new SpriteRegion(img35, -119.000f, -62.000f, 350.000f, 262.000f, 120.000f, 63.000f, 137.000f, 111.000f),
			new SpriteRegion(img35, 117.000f, 317.000f, 350.000f, 262.000f, 71.000f, 95.000f, 186.000f, 77.000f),
			new SpriteRegion(img35, -87.000f, 23.000f, 350.000f, 262.000f, 88.000f, 90.000f, 169.000f, 100.000f),
			new SpriteRegion(img35, 698.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 562.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 50.000f, 25.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 290.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 426.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 154.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img35, 18.000f, -87.000f, 350.000f, 262.000f, 121.000f, 88.000f, 135.000f, 100.000f),
			new SpriteRegion(img1, 121.000f, 64.000f, 58.000f, 58.000f, 0.000f, 11.000f, 58.000f, 36.000f),
			new SpriteRegion(img3, 169.000f, 96.000f, 58.000f, 58.000f, 0.000f, 11.000f, 58.000f, 36.000f),
			new SpriteRegion(img1, 190.000f, 67.000f, 58.000f, 58.000f, 0.000f, 0.000f, 58.000f, 58.000f),
			new SpriteRegion(img1, 1.000f, 63.000f, 58.000f, 58.000f, 0.000f, 11.000f, 58.000f, 36.000f),
			new SpriteRegion(img1, 61.000f, 64.000f, 58.000f, 58.000f, 0.000f, 11.000f, 58.000f, 36.000f),
			new SpriteRegion(img1, 189.000f, 4.000f, 58.000f, 58.000f, 0.000f, 0.000f, 58.000f, 58.000f),
			new SpriteRegion(img39, -63.000f, 287.000f, 182.000f, 136.000f, 64.000f, 59.000f, 66.000f, 26.000f),
			new SpriteRegion(img39, -60.000f, 133.000f, 182.000f, 136.000f, 61.000f, 59.000f, 69.000f, 21.000f),
			new SpriteRegion(img39, -58.000f, -37.000f, 182.000f, 136.000f, 59.000f, 60.000f, 71.000f, 19.000f),
			new SpriteRegion(img39, -59.000f, 56.000f, 182.000f, 136.000f, 60.000f, 59.000f, 70.000f, 20.000f),
			new SpriteRegion(img39, -62.000f, 266.000f, 182.000f, 136.000f, 63.000f, 53.000f, 67.000f, 26.000f),
			new SpriteRegion(img39, 7.000f, 112.000f, 182.000f, 136.000f, 66.000f, 52.000f, 64.000f, 26.000f),
			new SpriteRegion(img39, -64.000f, 321.000f, 182.000f, 136.000f, 65.000f, 52.000f, 65.000f, 26.000f),
			new SpriteRegion(img39, -62.000f, 241.000f, 182.000f, 136.000f, 63.000f, 55.000f, 67.000f, 22.000f),
			new SpriteRegion(img39, -59.000f, -13.000f, 182.000f, 136.000f, 60.000f, 56.000f, 70.000f, 21.000f),
			new SpriteRegion(img39, -58.000f, -55.000f, 182.000f, 136.000f, 59.000f, 56.000f, 71.000f, 21.000f),
			new SpriteRegion(img39, -61.000f, 211.000f, 182.000f, 136.000f, 62.000f, 57.000f, 68.000f, 27.000f),
			new SpriteRegion(img39, 7.000f, 77.000f, 182.000f, 136.000f, 66.000f, 58.000f, 64.000f, 28.000f),
			new SpriteRegion(img39, 68.000f, 223.000f, 182.000f, 136.000f, 71.000f, 32.000f, 59.000f, 61.000f),
			new SpriteRegion(img39, -60.000f, 178.000f, 182.000f, 136.000f, 61.000f, 36.000f, 68.000f, 53.000f),
			new SpriteRegion(img39, 131.000f, 258.000f, 182.000f, 136.000f, 70.000f, 32.000f, 57.000f, 58.000f),
			new SpriteRegion(img39, 7.000f, 185.000f, 182.000f, 136.000f, 66.000f, 37.000f, 63.000f, 58.000f),
			new SpriteRegion(img39, -60.000f, 98.000f, 182.000f, 136.000f, 61.000f, 38.000f, 69.000f, 55.000f),
			new SpriteRegion(img39, 68.000f, 158.000f, 182.000f, 136.000f, 71.000f, 32.000f, 59.000f, 64.000f),
			new SpriteRegion(img39, 83.000f, 281.000f, 199.000f, 149.000f, 56.000f, 63.000f, 59.000f, 27.000f),
			new SpriteRegion(img39, 19.000f, 382.000f, 199.000f, 149.000f, 54.000f, 64.000f, 61.000f, 27.000f),
			new SpriteRegion(img39, 85.000f, -40.000f, 199.000f, 149.000f, 54.000f, 65.000f, 61.000f, 26.000f),
			new SpriteRegion(img39, 85.000f, -64.000f, 199.000f, 149.000f, 54.000f, 65.000f, 61.000f, 23.000f),
			new SpriteRegion(img39, 84.000f, 77.000f, 199.000f, 149.000f, 55.000f, 63.000f, 60.000f, 23.000f),
			new SpriteRegion(img39, 144.000f, 61.000f, 199.000f, 149.000f, 57.000f, 58.000f, 58.000f, 29.000f),
			new SpriteRegion(img39, 84.000f, 101.000f, 199.000f, 149.000f, 55.000f, 63.000f, 60.000f, 25.000f),
			new SpriteRegion(img39, 85.000f, 27.000f, 199.000f, 149.000f, 54.000f, 65.000f, 61.000f, 23.000f),
			new SpriteRegion(img39, 85.000f, 51.000f, 199.000f, 149.000f, 54.000f, 65.000f, 61.000f, 23.000f),
			new SpriteRegion(img39, 19.000f, 409.000f, 199.000f, 149.000f, 54.000f, 65.000f, 61.000f, 24.000f),
			new SpriteRegion(img39, 83.000f, 253.000f, 199.000f, 149.000f, 56.000f, 64.000f, 59.000f, 26.000f),
			new SpriteRegion(img39, 144.000f, -24.000f, 199.000f, 149.000f, 57.000f, 64.000f, 58.000f, 28.000f),
			new SpriteRegion(img39, 201.000f, 91.000f, 199.000f, 149.000f, 59.000f, 46.000f, 55.000f, 53.000f),
			new SpriteRegion(img39, 22.000f, 9.000f, 199.000f, 149.000f, 51.000f, 46.000f, 64.000f, 50.000f),
			new SpriteRegion(img39, 144.000f, 356.000f, 199.000f, 149.000f, 57.000f, 46.000f, 57.000f, 49.000f),
			new SpriteRegion(img39, 143.000f, 303.000f, 199.000f, 149.000f, 58.000f, 46.000f, 57.000f, 52.000f),
			new SpriteRegion(img39, -43.000f, 19.000f, 199.000f, 149.000f, 44.000f, 46.000f, 70.000f, 49.000f),
			new SpriteRegion(img39, 254.000f, -46.000f, 199.000f, 149.000f, 63.000f, 47.000f, 50.000f, 46.000f),
			new SpriteRegion(img20, 0.000f, 1.000f, 168.000f, 174.000f, 1.000f, 0.000f, 167.000f, 174.000f),
			new SpriteRegion(img20, 169.000f, 1.000f, 168.000f, 174.000f, 0.000f, 0.000f, 168.000f, 174.000f),
			new SpriteRegion(img20, 408.000f, 287.000f, 100.000f, 133.000f, 3.000f, 0.000f, 93.000f, 130.000f),
			new Texture(img24, 168.000f, 64.000f),
			new Texture(img25, 168.000f, 64.000f),
			new SpriteRegion(img3, 121.000f, 104.000f, 64.000f, 41.000f, 10.000f, 3.000f, 37.000f, 35.000f),
			new SpriteRegion(img3, 82.000f, 103.000f, 64.000f, 41.000f, 10.000f, 3.000f, 37.000f, 35.000f),
			new SpriteRegion(img3, 423.000f, 59.000f, 52.000f, 57.000f, 5.000f, 7.000f, 41.000f, 41.000f),
			new SpriteRegion(img3, 22.000f, 98.000f, 52.000f, 57.000f, 2.000f, 4.000f, 47.000f, 47.000f),
			new SpriteRegion(img3, 438.000f, 111.000f, 184.000f, 65.000f, 1.000f, 0.000f, 183.000f, 62.000f),
			new SpriteRegion(img3, 2.000f, 150.000f, 423.000f, 102.000f, 2.000f, 2.000f, 421.000f, 100.000f),
			new SpriteRegion(img26, 737.000f, 151.000f, 32.000f, 284.000f, 0.000f, 0.000f, 32.000f, 284.000f),
			new SpriteRegion(img26, 771.000f, 150.000f, 96.000f, 344.000f, 0.000f, 0.000f, 96.000f, 344.000f),
			new SpriteRegion(img26, 870.000f, 152.000f, 151.000f, 344.000f, 0.000f, 0.000f, 151.000f, 344.000f),
			new SpriteRegion(img10, 446.000f, 177.000f, 64.000f, 64.000f, 10.000f, 0.000f, 45.000f, 64.000f),
			new SpriteRegion(img4, 1.000f, 0.000f, 307.000f, 198.000f, 0.000f, 1.000f, 307.000f, 197.000f),
			new SpriteRegion(img12, 29.000f, 579.000f, 33.000f, 307.000f, 7.000f, 255.000f, 26.000f, 43.000f),
			new SpriteRegion(img12, -3.000f, -223.000f, 33.000f, 307.000f, 5.000f, 224.000f, 27.000f, 83.000f),
			new SpriteRegion(img12, -1.000f, -108.000f, 33.000f, 307.000f, 3.000f, 193.000f, 28.000f, 110.000f),
			new SpriteRegion(img12, -2.000f, 35.000f, 33.000f, 307.000f, 4.000f, 161.000f, 28.000f, 139.000f),
			new SpriteRegion(img12, -1.000f, 204.000f, 33.000f, 307.000f, 3.000f, 132.000f, 29.000f, 173.000f),
			new SpriteRegion(img12, 1.000f, 410.000f, 33.000f, 307.000f, 1.000f, 100.000f, 31.000f, 205.000f),
			new SpriteRegion(img12, 1.000f, 645.000f, 33.000f, 307.000f, 1.000f, 71.000f, 32.000f, 228.000f),
			new SpriteRegion(img12, 34.000f, -39.000f, 33.000f, 307.000f, 1.000f, 40.000f, 32.000f, 261.000f),
			new SpriteRegion(img12, 35.000f, 248.000f, 33.000f, 307.000f, 0.000f, 15.000f, 33.000f, 286.000f),
			new SpriteRegion(img12, 34.000f, 528.000f, 33.000f, 307.000f, 1.000f, 22.000f, 31.000f, 282.000f),
			new SpriteRegion(img12, 69.000f, -12.000f, 33.000f, 307.000f, 0.000f, 13.000f, 32.000f, 292.000f),
			new SpriteRegion(img12, 69.000f, 293.000f, 33.000f, 307.000f, 0.000f, 1.000f, 33.000f, 300.000f),
			new SpriteRegion(img12, 69.000f, 593.000f, 33.000f, 307.000f, 0.000f, 2.000f, 33.000f, 304.000f),
			new SpriteRegion(img12, 103.000f, 1.000f, 33.000f, 307.000f, 0.000f, 0.000f, 33.000f, 305.000f),
			new SpriteRegion(img12, 103.000f, 302.000f, 33.000f, 307.000f, 0.000f, 5.000f, 32.000f, 300.000f),
			new SpriteRegion(img12, 103.000f, 606.000f, 33.000f, 307.000f, 0.000f, 2.000f, 32.000f, 272.000f),
			new SpriteRegion(img30, -2.000f, 384.000f, 197.000f, 63.000f, 3.000f, 0.000f, 194.000f, 63.000f),
			new SpriteRegion(img30, 193.000f, 384.000f, 197.000f, 63.000f, 3.000f, 0.000f, 194.000f, 63.000f),
			new SpriteRegion(img38, 818.000f, 1.000f, 204.000f, 462.000f, 0.000f, 0.000f, 204.000f, 462.000f),
			new SpriteRegion(img38, 556.000f, 436.000f, 131.000f, 70.000f, 82.000f, 49.000f, 49.000f, 21.000f),
			new SpriteRegion(img3, 387.000f, 66.000f, 40.000f, 41.000f, 1.000f, 0.000f, 39.000f, 41.000f),
			new SpriteRegion(img30, 1.000f, 310.000f, 65.000f, 75.000f, 0.000f, 0.000f, 65.000f, 73.000f),
			new SpriteRegion(img30, 437.000f, 1.000f, 65.000f, 75.000f, 0.000f, 0.000f, 65.000f, 73.000f),
			new SpriteRegion(img20, 0.000f, 307.000f, 168.000f, 168.000f, 1.000f, 2.000f, 165.000f, 165.000f),
			new SpriteRegion(img20, 166.000f, 376.000f, 136.000f, 136.000f, 1.000f, 1.000f, 135.000f, 134.000f),
			new SpriteRegion(img18, 1.000f, 1.000f, 405.000f, 224.000f, 0.000f, 0.000f, 405.000f, 224.000f),
			new SpriteRegion(img37, 4.000f, 482.000f, 200.000f, 25.000f, 0.000f, 0.000f, 200.000f, 25.000f, 1, 10),
			new SpriteRegion(img3, 746.000f, 161.000f, 160.000f, 22.000f, 0.000f, 0.000f, 160.000f, 22.000f, 1, 10),
			new SpriteRegion(img3, 747.000f, 137.000f, 140.000f, 20.000f, 0.000f, 1.000f, 140.000f, 19.000f, 1, 10),
			new SpriteRegion(img37, 4.000f, 451.000f, 200.000f, 25.000f, 0.000f, 0.000f, 200.000f, 25.000f, 1, 10),
			new SpriteRegion(img3, 734.000f, 110.000f, 180.000f, 23.000f, 1.000f, 0.000f, 177.000f, 23.000f, 1, 10),
			new SpriteRegion(img36, 945.000f, 57.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 225.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 449.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 113.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 169.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 1.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 281.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 337.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 945.000f, 393.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img36, 657.000f, 368.000f, 77.000f, 55.000f, 0.000f, 0.000f, 77.000f, 55.000f),
			new SpriteRegion(img37, 270.000f, 1.000f, 83.000f, 61.000f, 0.000f, 0.000f, 83.000f, 61.000f),
			new SpriteRegion(img36, 739.000f, 370.000f, 31.000f, 40.000f, 0.000f, 0.000f, 31.000f, 40.000f),
			new SpriteRegion(img30, -4.000f, -1.000f, 444.000f, 313.000f, 5.000f, 2.000f, 435.000f, 308.000f),
			new SpriteRegion(img38, 625.000f, 72.000f, 122.000f, 178.000f, 14.000f, 1.000f, 108.000f, 176.000f),
			new SpriteRegion(img3, 908.000f, -12.000f, 116.000f, 45.000f, 7.000f, 26.000f, 102.000f, 14.000f),
			new SpriteRegion(img3, -1.000f, 56.000f, 116.000f, 45.000f, 3.000f, 10.000f, 109.000f, 35.000f),
			new SpriteRegion(img9, 317.000f, 409.000f, 194.000f, 36.000f, 0.000f, 0.000f, 194.000f, 36.000f),
			new SpriteRegion(img12, 87.000f, 604.000f, 32.000f, 281.000f, 16.000f, 277.000f, 3.000f, 2.000f),
			new SpriteRegion(img12, 88.000f, 673.000f, 32.000f, 281.000f, 15.000f, 211.000f, 16.000f, 61.000f),
			new SpriteRegion(img12, 125.000f, -143.000f, 32.000f, 281.000f, 12.000f, 144.000f, 17.000f, 131.000f),
			new SpriteRegion(img12, 133.000f, 51.000f, 32.000f, 281.000f, 4.000f, 82.000f, 26.000f, 197.000f),
			new SpriteRegion(img12, 133.000f, 311.000f, 32.000f, 281.000f, 4.000f, 20.000f, 24.000f, 253.000f),
			new SpriteRegion(img12, 135.000f, 583.000f, 32.000f, 281.000f, 2.000f, 2.000f, 26.000f, 268.000f),
			new SpriteRegion(img12, 163.000f, -78.000f, 32.000f, 281.000f, 1.000f, 79.000f, 27.000f, 191.000f),
			new SpriteRegion(img12, 162.000f, 177.000f, 32.000f, 281.000f, 2.000f, 16.000f, 27.000f, 265.000f),
			new SpriteRegion(img12, 163.000f, 453.000f, 32.000f, 281.000f, 1.000f, 6.000f, 27.000f, 232.000f),
			new SpriteRegion(img12, 164.000f, 685.000f, 32.000f, 281.000f, 0.000f, 7.000f, 26.000f, 165.000f),
			new SpriteRegion(img12, 162.000f, 832.000f, 32.000f, 281.000f, 2.000f, 26.000f, 14.000f, 49.000f),
			new SpriteRegion(img12, 154.000f, 903.000f, 32.000f, 281.000f, 10.000f, 5.000f, 4.000f, 4.000f),
			new SpriteRegion(img26, 141.000f, 444.000f, 229.000f, 156.000f, 177.000f, 32.000f, 45.000f, 25.000f),
			new SpriteRegion(img26, -11.000f, 444.000f, 229.000f, 156.000f, 164.000f, 29.000f, 55.000f, 35.000f),
			new SpriteRegion(img26, -1.000f, 393.000f, 229.000f, 156.000f, 150.000f, 11.000f, 65.000f, 62.000f),
			new SpriteRegion(img26, 249.000f, 359.000f, 229.000f, 156.000f, 133.000f, 9.000f, 93.000f, 73.000f),
			new SpriteRegion(img26, 503.000f, 263.000f, 229.000f, 156.000f, 115.000f, 10.000f, 110.000f, 84.000f),
			new SpriteRegion(img26, 403.000f, 260.000f, 229.000f, 156.000f, 114.000f, 12.000f, 99.000f, 87.000f),
			new SpriteRegion(img26, 289.000f, 255.000f, 229.000f, 156.000f, 92.000f, 17.000f, 135.000f, 95.000f),
			new SpriteRegion(img26, 503.000f, 137.000f, 229.000f, 156.000f, 65.000f, 5.000f, 150.000f, 124.000f),
			new SpriteRegion(img26, -48.000f, -6.000f, 229.000f, 156.000f, 49.000f, 7.000f, 177.000f, 141.000f),
			new SpriteRegion(img26, -30.000f, 135.000f, 229.000f, 156.000f, 31.000f, 8.000f, 190.000f, 136.000f),
			new SpriteRegion(img26, 798.000f, -9.000f, 229.000f, 156.000f, 16.000f, 10.000f, 202.000f, 136.000f),
			new SpriteRegion(img26, 501.000f, 346.000f, 229.000f, 156.000f, 21.000f, 15.000f, 200.000f, 129.000f),
			new SpriteRegion(img26, -13.000f, 270.000f, 229.000f, 156.000f, 14.000f, 10.000f, 211.000f, 123.000f),
			new SpriteRegion(img26, 178.000f, -3.000f, 229.000f, 156.000f, 1.000f, 4.000f, 216.000f, 140.000f),
			new SpriteRegion(img26, 396.000f, -9.000f, 229.000f, 156.000f, 0.000f, 10.000f, 211.000f, 139.000f),
			new SpriteRegion(img26, 164.000f, 132.000f, 229.000f, 156.000f, 29.000f, 11.000f, 186.000f, 127.000f),
			new SpriteRegion(img26, 608.000f, -18.000f, 229.000f, 156.000f, 0.000f, 19.000f, 205.000f, 137.000f),
			new SpriteRegion(img26, 373.000f, 115.000f, 229.000f, 156.000f, 7.000f, 27.000f, 186.000f, 129.000f),
			new SpriteRegion(img26, 200.000f, 235.000f, 229.000f, 156.000f, 13.000f, 37.000f, 167.000f, 100.000f),
			new SpriteRegion(img26, 213.000f, 325.000f, 229.000f, 156.000f, 2.000f, 48.000f, 163.000f, 83.000f),
			new SpriteRegion(img26, 1.000f, 335.000f, 229.000f, 156.000f, 0.000f, 69.000f, 147.000f, 82.000f),
			new SpriteRegion(img26, 334.000f, 352.000f, 229.000f, 156.000f, 49.000f, 91.000f, 76.000f, 65.000f),
			new SpriteRegion(img26, -12.000f, 375.000f, 229.000f, 156.000f, 13.000f, 112.000f, 85.000f, 24.000f),
			new SpriteRegion(img26, 251.000f, 336.000f, 229.000f, 156.000f, 46.000f, 140.000f, 18.000f, 16.000f),
			new SpriteRegion(img27, 761.000f, 278.000f, 155.000f, 136.000f, 110.000f, 89.000f, 38.000f, 31.000f),
			new SpriteRegion(img27, 779.000f, 124.000f, 155.000f, 136.000f, 92.000f, 80.000f, 61.000f, 51.000f),
			new SpriteRegion(img27, 799.000f, 79.000f, 155.000f, 136.000f, 72.000f, 70.000f, 66.000f, 54.000f),
			new SpriteRegion(img27, 707.000f, 227.000f, 155.000f, 136.000f, 49.000f, 59.000f, 95.000f, 69.000f),
			new SpriteRegion(img27, 716.000f, -51.000f, 155.000f, 136.000f, 40.000f, 52.000f, 114.000f, 75.000f),
			new SpriteRegion(img27, 313.000f, 378.000f, 155.000f, 136.000f, 8.000f, 35.000f, 146.000f, 89.000f),
			new SpriteRegion(img27, 319.000f, 85.000f, 155.000f, 136.000f, 2.000f, 17.000f, 148.000f, 113.000f),
			new SpriteRegion(img27, 471.000f, 174.000f, 155.000f, 136.000f, 0.000f, 30.000f, 143.000f, 102.000f),
			new SpriteRegion(img27, 166.000f, 224.000f, 155.000f, 136.000f, 0.000f, 44.000f, 150.000f, 84.000f),
			new SpriteRegion(img27, 321.000f, -26.000f, 155.000f, 136.000f, 0.000f, 27.000f, 149.000f, 100.000f),
			new SpriteRegion(img27, 471.000f, -23.000f, 155.000f, 136.000f, 0.000f, 24.000f, 144.000f, 99.000f),
			new SpriteRegion(img27, 471.000f, 377.000f, 155.000f, 136.000f, 0.000f, 33.000f, 142.000f, 92.000f),
			new SpriteRegion(img27, 318.000f, 187.000f, 155.000f, 136.000f, 3.000f, 29.000f, 147.000f, 99.000f),
			new SpriteRegion(img27, 616.000f, 85.000f, 155.000f, 136.000f, 0.000f, 12.000f, 137.000f, 120.000f),
			new SpriteRegion(img27, 471.000f, 73.000f, 155.000f, 136.000f, 0.000f, 28.000f, 144.000f, 102.000f),
			new SpriteRegion(img27, 163.000f, 331.000f, 155.000f, 136.000f, 3.000f, 22.000f, 149.000f, 105.000f),
			new SpriteRegion(img27, 616.000f, 198.000f, 155.000f, 136.000f, 0.000f, 20.000f, 135.000f, 99.000f),
			new SpriteRegion(img27, 616.000f, 379.000f, 155.000f, 136.000f, 0.000f, 17.000f, 116.000f, 93.000f),
			new SpriteRegion(img27, 756.000f, 346.000f, 155.000f, 136.000f, 0.000f, 10.000f, 95.000f, 89.000f),
			new SpriteRegion(img27, 871.000f, 61.000f, 155.000f, 136.000f, 0.000f, 52.000f, 70.000f, 35.000f),
			new SpriteRegion(img27, 871.000f, 395.000f, 155.000f, 136.000f, 0.000f, 51.000f, 11.000f, 21.000f),
			new SpriteRegion(img28, 36.000f, -22.000f, 104.000f, 203.000f, 42.000f, 159.000f, 23.000f, 42.000f),
			new SpriteRegion(img28, 77.000f, -16.000f, 104.000f, 203.000f, 27.000f, 154.000f, 41.000f, 46.000f),
			new SpriteRegion(img28, 562.000f, 194.000f, 104.000f, 203.000f, 26.000f, 148.000f, 45.000f, 51.000f),
			new SpriteRegion(img28, 509.000f, 198.000f, 104.000f, 203.000f, 20.000f, 142.000f, 54.000f, 56.000f),
			new SpriteRegion(img28, 805.000f, 53.000f, 104.000f, 203.000f, 19.000f, 134.000f, 59.000f, 63.000f),
			new SpriteRegion(img28, 670.000f, 315.000f, 104.000f, 203.000f, 19.000f, 128.000f, 61.000f, 68.000f),
			new SpriteRegion(img28, 938.000f, -5.000f, 104.000f, 203.000f, 19.000f, 121.000f, 64.000f, 75.000f),
			new SpriteRegion(img28, 132.000f, -109.000f, 104.000f, 203.000f, 17.000f, 112.000f, 69.000f, 82.000f),
			new SpriteRegion(img28, 343.000f, 21.000f, 104.000f, 203.000f, 16.000f, 101.000f, 74.000f, 99.000f),
			new SpriteRegion(img28, -14.000f, 311.000f, 104.000f, 203.000f, 15.000f, 111.000f, 59.000f, 89.000f),
			new SpriteRegion(img28, 421.000f, 24.000f, 104.000f, 203.000f, 14.000f, 99.000f, 62.000f, 101.000f),
			new SpriteRegion(img28, 943.000f, -84.000f, 104.000f, 203.000f, 14.000f, 85.000f, 65.000f, 114.000f),
			new SpriteRegion(img28, 66.000f, -64.000f, 104.000f, 203.000f, 13.000f, 66.000f, 69.000f, 132.000f),
			new SpriteRegion(img28, 874.000f, -44.000f, 104.000f, 203.000f, 11.000f, 45.000f, 71.000f, 150.000f),
			new SpriteRegion(img28, 797.000f, -10.000f, 104.000f, 203.000f, 13.000f, 11.000f, 74.000f, 185.000f),
			new SpriteRegion(img28, 713.000f, 64.000f, 104.000f, 203.000f, 11.000f, 29.000f, 84.000f, 171.000f),
			new SpriteRegion(img28, 928.000f, 310.000f, 104.000f, 203.000f, 9.000f, 90.000f, 84.000f, 109.000f),
			new SpriteRegion(img28, 354.000f, 153.000f, 104.000f, 203.000f, 7.000f, 73.000f, 92.000f, 125.000f),
			new SpriteRegion(img28, 96.000f, 313.000f, 104.000f, 203.000f, 6.000f, 119.000f, 94.000f, 78.000f),
			new SpriteRegion(img28, -1.000f, -108.000f, 104.000f, 203.000f, 4.000f, 109.000f, 74.000f, 86.000f),
			new SpriteRegion(img28, 2.000f, -25.000f, 104.000f, 203.000f, 1.000f, 113.000f, 74.000f, 80.000f),
			new SpriteRegion(img28, 872.000f, 52.000f, 104.000f, 203.000f, 17.000f, 102.000f, 55.000f, 88.000f),
			new SpriteRegion(img28, 944.000f, 105.000f, 104.000f, 203.000f, 16.000f, 89.000f, 59.000f, 96.000f),
			new SpriteRegion(img28, 943.000f, 219.000f, 104.000f, 203.000f, 16.000f, 73.000f, 62.000f, 106.000f),
			new SpriteRegion(img28, 442.000f, 173.000f, 104.000f, 203.000f, 14.000f, 52.000f, 67.000f, 119.000f),
			new SpriteRegion(img28, 147.000f, 124.000f, 237.000f, 129.000f, 3.000f, 31.000f, 30.000f, 28.000f),
			new SpriteRegion(img28, 52.000f, 442.000f, 237.000f, 129.000f, 10.000f, 15.000f, 38.000f, 53.000f),
			new SpriteRegion(img28, 143.000f, 74.000f, 237.000f, 129.000f, 6.000f, 13.000f, 55.000f, 65.000f),
			new SpriteRegion(img28, 657.000f, 326.000f, 237.000f, 129.000f, 3.000f, 10.000f, 74.000f, 80.000f),
			new SpriteRegion(img28, 714.000f, -13.000f, 237.000f, 129.000f, 7.000f, 14.000f, 88.000f, 89.000f),
			new SpriteRegion(img28, 492.000f, 102.000f, 237.000f, 129.000f, 7.000f, 20.000f, 106.000f, 92.000f),
			new SpriteRegion(img28, 554.000f, -5.000f, 237.000f, 129.000f, 8.000f, 6.000f, 127.000f, 119.000f),
			new SpriteRegion(img28, 401.000f, -8.000f, 237.000f, 129.000f, 8.000f, 9.000f, 152.000f, 120.000f),
			new SpriteRegion(img28, 194.000f, 380.000f, 237.000f, 129.000f, 8.000f, 10.000f, 131.000f, 119.000f),
			new SpriteRegion(img28, 195.000f, 226.000f, 237.000f, 129.000f, 6.000f, 14.000f, 159.000f, 115.000f),
			new SpriteRegion(img28, 212.000f, -10.000f, 237.000f, 129.000f, 10.000f, 11.000f, 186.000f, 117.000f),
			new SpriteRegion(img28, 733.000f, 261.000f, 237.000f, 129.000f, 3.000f, 5.000f, 220.000f, 124.000f),
			new SpriteRegion(img28, -7.000f, 176.000f, 237.000f, 129.000f, 8.000f, 12.000f, 199.000f, 117.000f),
			new SpriteRegion(img28, 192.000f, 109.000f, 237.000f, 129.000f, 13.000f, 10.000f, 150.000f, 119.000f),
			new SpriteRegion(img28, 335.000f, 381.000f, 237.000f, 129.000f, 1.000f, 11.000f, 191.000f, 118.000f),
			new SpriteRegion(img28, 530.000f, 206.000f, 237.000f, 129.000f, 6.000f, 9.000f, 177.000f, 120.000f),
			new SpriteRegion(img28, -17.000f, 291.000f, 237.000f, 129.000f, 18.000f, 15.000f, 195.000f, 114.000f),
			new SpriteRegion(img28, 722.000f, 381.000f, 237.000f, 129.000f, 31.000f, 21.000f, 180.000f, 108.000f),
			new SpriteRegion(img28, 490.000f, 389.000f, 237.000f, 129.000f, 44.000f, 28.000f, 131.000f, 94.000f),
			new SpriteRegion(img28, 550.000f, 83.000f, 237.000f, 129.000f, 57.000f, 39.000f, 113.000f, 90.000f),
			new SpriteRegion(img27, 864.000f, 327.000f, 168.000f, 112.000f, 7.000f, 72.000f, 37.000f, 34.000f),
			new SpriteRegion(img27, 867.000f, 255.000f, 168.000f, 112.000f, 4.000f, 66.000f, 55.000f, 45.000f),
			new SpriteRegion(img27, 865.000f, 1.000f, 168.000f, 112.000f, 6.000f, 59.000f, 71.000f, 52.000f),
			new SpriteRegion(img27, 745.000f, 394.000f, 168.000f, 112.000f, 11.000f, 52.000f, 88.000f, 54.000f),
			new SpriteRegion(img27, 743.000f, 33.000f, 168.000f, 112.000f, 13.000f, 44.000f, 111.000f, 66.000f),
			new SpriteRegion(img27, 589.000f, 285.000f, 168.000f, 112.000f, 27.000f, 33.000f, 126.000f, 77.000f),
			new SpriteRegion(img27, -3.000f, -26.000f, 168.000f, 112.000f, 4.000f, 27.000f, 164.000f, 81.000f),
			new SpriteRegion(img27, 319.000f, 300.000f, 168.000f, 112.000f, 2.000f, 16.000f, 147.000f, 96.000f),
			new SpriteRegion(img27, -11.000f, 376.000f, 168.000f, 112.000f, 12.000f, 2.000f, 156.000f, 109.000f),
			new SpriteRegion(img27, -7.000f, 168.000f, 168.000f, 112.000f, 8.000f, 8.000f, 160.000f, 100.000f),
			new SpriteRegion(img27, -11.000f, 269.000f, 168.000f, 112.000f, 12.000f, 8.000f, 156.000f, 100.000f),
			new SpriteRegion(img27, 151.000f, 75.000f, 168.000f, 112.000f, 15.000f, 30.000f, 153.000f, 74.000f),
			new SpriteRegion(img27, -5.000f, 65.000f, 168.000f, 112.000f, 6.000f, 18.000f, 162.000f, 92.000f),
			new SpriteRegion(img27, 154.000f, -3.000f, 168.000f, 112.000f, 12.000f, 4.000f, 154.000f, 103.000f),
			new SpriteRegion(img27, 446.000f, 299.000f, 168.000f, 112.000f, 25.000f, 8.000f, 143.000f, 102.000f),
			new SpriteRegion(img27, 152.000f, 158.000f, 168.000f, 112.000f, 14.000f, 22.000f, 151.000f, 87.000f),
			new SpriteRegion(img27, 587.000f, -8.000f, 168.000f, 112.000f, 29.000f, 9.000f, 139.000f, 95.000f),
			new SpriteRegion(img27, 709.000f, 122.000f, 168.000f, 112.000f, 47.000f, 22.000f, 107.000f, 76.000f),
			new SpriteRegion(img27, 691.000f, 194.000f, 168.000f, 112.000f, 65.000f, 27.000f, 103.000f, 64.000f),
			new SpriteRegion(img27, 786.000f, -26.000f, 168.000f, 112.000f, 85.000f, 27.000f, 83.000f, 58.000f),
			new SpriteRegion(img27, 761.000f, 242.000f, 168.000f, 112.000f, 110.000f, 14.000f, 58.000f, 64.000f),
			new SpriteRegion(img27, 731.000f, 378.000f, 168.000f, 112.000f, 140.000f, 56.000f, 12.000f, 11.000f),
			new SpriteRegion(img36, 654.000f, 1.000f, 283.000f, 362.000f, 0.000f, 0.000f, 282.000f, 362.000f),
			new SpriteRegion(img37, 37.000f, 386.000f, 113.000f, 29.000f, 3.000f, 1.000f, 65.000f, 21.000f),
			new SpriteRegion(img33, 4.000f, 155.000f, 204.000f, 44.000f, 0.000f, 0.000f, 204.000f, 44.000f),
			new SpriteRegion(img33, 4.000f, 200.000f, 204.000f, 44.000f, 0.000f, 0.000f, 204.000f, 44.000f),
			new SpriteRegion(img33, 338.000f, 6.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img33, 338.000f, 51.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img33, 243.000f, -8.000f, 657.000f, 424.000f, 100.000f, 114.000f, 132.000f, 99.000f),
			new SpriteRegion(img33, -252.000f, -130.000f, 657.000f, 424.000f, 254.000f, 133.000f, 332.000f, 145.000f),
			new SpriteRegion(img33, 179.000f, 103.000f, 657.000f, 424.000f, 47.000f, 57.000f, 39.000f, 22.000f),
			new SpriteRegion(img33, 129.000f, 167.000f, 657.000f, 424.000f, 96.000f, 47.000f, 211.000f, 38.000f),
			new SpriteRegion(img33, -96.000f, 126.000f, 657.000f, 424.000f, 322.000f, 57.000f, 70.000f, 22.000f),
			new SpriteRegion(img9, 339.000f, 0.000f, 185.000f, 408.000f, 34.000f, 1.000f, 138.000f, 407.000f),
			new SpriteRegion(img3, 112.000f, 59.000f, 118.000f, 45.000f, 2.000f, 7.000f, 112.000f, 38.000f),
			new SpriteRegion(img3, 491.000f, 197.000f, 495.000f, 57.000f, 1.000f, 2.000f, 489.000f, 54.000f, 1, 11),
			new SpriteRegion(img3, 624.000f, 105.000f, 73.000f, 73.000f, 0.000f, 5.000f, 73.000f, 68.000f),
			new SpriteRegion(img38, -14.000f, -11.000f, 444.000f, 415.000f, 15.000f, 12.000f, 428.000f, 403.000f),
			new SpriteRegion(img3, 315.000f, 107.000f, 34.000f, 34.000f, 3.000f, 4.000f, 29.000f, 28.000f),
			new SpriteRegion(img3, 353.000f, 110.000f, 34.000f, 34.000f, 1.000f, 0.000f, 31.000f, 34.000f),
			new SpriteRegion(img36, 746.000f, 425.000f, 112.000f, 27.000f, 0.000f, 0.000f, 112.000f, 27.000f),
			new SpriteRegion(img37, 169.000f, 276.000f, 20.000f, 25.000f, 0.000f, 0.000f, 20.000f, 25.000f),
			new SpriteRegion(img36, -4.000f, 0.000f, 657.000f, 424.000f, 5.000f, 1.000f, 652.000f, 423.000f),
			new SpriteRegion(img39, 195.000f, 221.000f, 203.000f, 152.000f, 65.000f, 56.000f, 54.000f, 41.000f),
			new SpriteRegion(img39, 194.000f, 38.000f, 203.000f, 152.000f, 66.000f, 55.000f, 55.000f, 43.000f),
			new SpriteRegion(img39, 193.000f, 137.000f, 203.000f, 152.000f, 67.000f, 54.000f, 55.000f, 45.000f),
			new SpriteRegion(img39, 134.000f, 189.000f, 203.000f, 152.000f, 67.000f, 53.000f, 57.000f, 47.000f),
			new SpriteRegion(img39, 71.000f, 403.000f, 203.000f, 152.000f, 68.000f, 53.000f, 58.000f, 47.000f),
			new SpriteRegion(img39, 133.000f, 17.000f, 203.000f, 152.000f, 68.000f, 52.000f, 58.000f, 49.000f),
			new SpriteRegion(img39, 132.000f, 140.000f, 203.000f, 152.000f, 69.000f, 52.000f, 57.000f, 49.000f),
			new SpriteRegion(img39, 193.000f, -8.000f, 203.000f, 152.000f, 67.000f, 53.000f, 56.000f, 47.000f),
			new SpriteRegion(img39, 193.000f, 265.000f, 203.000f, 152.000f, 67.000f, 54.000f, 53.000f, 45.000f),
			new SpriteRegion(img39, 194.000f, 352.000f, 203.000f, 152.000f, 66.000f, 55.000f, 52.000f, 43.000f),
			new SpriteRegion(img39, 195.000f, 309.000f, 203.000f, 152.000f, 65.000f, 56.000f, 53.000f, 41.000f),
			new SpriteRegion(img39, 196.000f, 180.000f, 203.000f, 152.000f, 64.000f, 57.000f, 54.000f, 39.000f),
			new SpriteRegion(img39, 249.000f, -8.000f, 203.000f, 152.000f, 68.000f, 56.000f, 50.000f, 41.000f),
			new SpriteRegion(img39, 194.000f, -53.000f, 203.000f, 152.000f, 66.000f, 54.000f, 56.000f, 43.000f),
			new SpriteRegion(img39, 136.000f, 396.000f, 203.000f, 152.000f, 65.000f, 56.000f, 56.000f, 43.000f),
			new SpriteRegion(img39, 79.000f, 354.000f, 203.000f, 152.000f, 60.000f, 58.000f, 59.000f, 43.000f),
			new SpriteRegion(img39, 143.000f, 91.000f, 203.000f, 152.000f, 58.000f, 58.000f, 58.000f, 42.000f),
			new SpriteRegion(img39, 297.000f, -58.000f, 203.000f, 152.000f, 71.000f, 59.000f, 45.000f, 38.000f),
			new SpriteRegion(img5, 407.000f, 335.000f, 245.000f, 183.000f, 28.000f, 67.000f, 115.000f, 49.000f),
			new SpriteRegion(img5, 262.000f, 285.000f, 245.000f, 183.000f, 34.000f, 67.000f, 111.000f, 50.000f),
			new SpriteRegion(img5, 260.000f, 389.000f, 245.000f, 183.000f, 38.000f, 66.000f, 109.000f, 52.000f),
			new SpriteRegion(img5, -38.000f, 183.000f, 245.000f, 183.000f, 39.000f, 65.000f, 108.000f, 54.000f),
			new SpriteRegion(img5, 379.000f, 233.000f, 245.000f, 183.000f, 40.000f, 65.000f, 107.000f, 54.000f),
			new SpriteRegion(img5, 286.000f, 126.000f, 245.000f, 183.000f, 39.000f, 64.000f, 108.000f, 55.000f),
			new SpriteRegion(img5, 76.000f, 183.000f, 245.000f, 183.000f, 34.000f, 65.000f, 111.000f, 54.000f),
			new SpriteRegion(img5, 615.000f, -63.000f, 245.000f, 183.000f, 28.000f, 64.000f, 116.000f, 57.000f),
			new SpriteRegion(img5, -25.000f, 236.000f, 245.000f, 183.000f, 26.000f, 67.000f, 117.000f, 52.000f),
			new SpriteRegion(img5, 468.000f, 179.000f, 245.000f, 183.000f, 24.000f, 67.000f, 119.000f, 51.000f),
			new SpriteRegion(img5, 200.000f, 181.000f, 245.000f, 183.000f, 22.000f, 67.000f, 121.000f, 49.000f),
			new SpriteRegion(img5, 134.000f, 340.000f, 245.000f, 183.000f, 24.000f, 68.000f, 119.000f, 48.000f),
			new SpriteRegion(img5, 129.000f, 290.000f, 245.000f, 183.000f, 32.000f, 67.000f, 111.000f, 50.000f),
			new SpriteRegion(img5, -33.000f, 11.000f, 245.000f, 183.000f, 35.000f, 65.000f, 112.000f, 53.000f),
			new SpriteRegion(img5, 724.000f, -63.000f, 245.000f, 183.000f, 37.000f, 64.000f, 110.000f, 59.000f),
			new SpriteRegion(img5, 498.000f, -64.000f, 245.000f, 183.000f, 21.000f, 66.000f, 123.000f, 62.000f),
			new SpriteRegion(img5, 718.000f, 116.000f, 245.000f, 183.000f, 15.000f, 68.000f, 126.000f, 54.000f),
			new SpriteRegion(img5, 734.000f, 169.000f, 245.000f, 183.000f, 23.000f, 71.000f, 117.000f, 53.000f),
			new SpriteRegion(img8, 733.000f, 408.000f, 291.000f, 104.000f, 0.000f, 1.000f, 290.000f, 102.000f),
			new SpriteRegion(img8, 733.000f, 305.000f, 291.000f, 104.000f, 0.000f, 1.000f, 290.000f, 102.000f),
			new SpriteRegion(img8, 637.000f, 2.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img8, 637.000f, 47.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new Texture(img40, 64.000f, 64.000f),
			new SpriteRegion(img8, 153.000f, 446.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img8, 2.000f, 446.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img9, 163.000f, 321.000f, 149.000f, 44.000f, 0.000f, 0.000f, 149.000f, 44.000f),
			new SpriteRegion(img37, 353.000f, 0.000f, 68.000f, 64.000f, 1.000f, 1.000f, 67.000f, 63.000f),
			new SpriteRegion(img1, 84.000f, 1.000f, 77.000f, 72.000f, 0.000f, 0.000f, 77.000f, 72.000f),
			new SpriteRegion(img36, 607.000f, 458.000f, 290.000f, 49.000f, 1.000f, 4.000f, 288.000f, 45.000f),
			new SpriteRegion(img37, 224.000f, 458.000f, 290.000f, 49.000f, 3.000f, 3.000f, 284.000f, 46.000f),
			new SpriteRegion(img41, 551.000f, 43.000f, 173.000f, 50.000f, 6.000f, 3.000f, 164.000f, 44.000f),
			new SpriteRegion(img41, 551.000f, -2.000f, 173.000f, 50.000f, 6.000f, 3.000f, 164.000f, 44.000f),
			new SpriteRegion(img41, -4.000f, -1.000f, 565.000f, 256.000f, 5.000f, 2.000f, 555.000f, 252.000f),
			new SpriteRegion(img41, 886.000f, 11.000f, 96.000f, 96.000f, 0.000f, 0.000f, 96.000f, 96.000f),
			new SpriteRegion(img1, 1.000f, 1.000f, 80.000f, 71.000f, 0.000f, 0.000f, 80.000f, 71.000f),
			new SpriteRegion(img41, 556.000f, 91.000f, 88.000f, 56.000f, 1.000f, 0.000f, 86.000f, 56.000f),
			new SpriteRegion(img41, 556.000f, 143.000f, 88.000f, 56.000f, 1.000f, 5.000f, 86.000f, 46.000f),
			new SpriteRegion(img41, 806.000f, 68.000f, 88.000f, 56.000f, 1.000f, 3.000f, 53.000f, 50.000f),
			new SpriteRegion(img41, 806.000f, 25.000f, 88.000f, 56.000f, 1.000f, 12.000f, 59.000f, 33.000f),
			new SpriteRegion(img41, 721.000f, -4.000f, 88.000f, 56.000f, 1.000f, 5.000f, 84.000f, 46.000f),
			new SpriteRegion(img41, 721.000f, 37.000f, 88.000f, 56.000f, 1.000f, 11.000f, 78.000f, 34.000f),
			new SpriteRegion(img41, 721.000f, 209.000f, 88.000f, 56.000f, 1.000f, 11.000f, 64.000f, 34.000f),
			new SpriteRegion(img41, 555.000f, 187.000f, 88.000f, 56.000f, 2.000f, 8.000f, 86.000f, 39.000f),
			new SpriteRegion(img41, 805.000f, 112.000f, 88.000f, 56.000f, 2.000f, 10.000f, 41.000f, 36.000f),
			new SpriteRegion(img41, 721.000f, 72.000f, 88.000f, 56.000f, 1.000f, 11.000f, 74.000f, 35.000f),
			new SpriteRegion(img41, 806.000f, -10.000f, 88.000f, 56.000f, 1.000f, 11.000f, 59.000f, 35.000f),
			new SpriteRegion(img41, 721.000f, 169.000f, 88.000f, 56.000f, 1.000f, 6.000f, 68.000f, 44.000f),
			new SpriteRegion(img41, 720.000f, 118.000f, 88.000f, 56.000f, 2.000f, 1.000f, 71.000f, 55.000f),
			new SpriteRegion(img41, 809.000f, 175.000f, 10.000f, 10.000f, 0.000f, 0.000f, 10.000f, 10.000f),
			new SpriteRegion(img6, 16.000f, 401.000f, 419.000f, 95.000f, 0.000f, 4.000f, 419.000f, 90.000f),
			new SpriteRegion(img38, 0.000f, 405.000f, 364.000f, 39.000f, 1.000f, 0.000f, 362.000f, 39.000f),
			new SpriteRegion(img2, 162.000f, 163.000f, 26.000f, 27.000f, 0.000f, 0.000f, 26.000f, 27.000f),
			new SpriteRegion(img2, -2.000f, -2.000f, 166.000f, 166.000f, 3.000f, 3.000f, 159.000f, 159.000f),
			new SpriteRegion(img2, -26.000f, 142.000f, 115.000f, 106.000f, 27.000f, 19.000f, 83.000f, 82.000f),
			new SpriteRegion(img29, 0.000f, 0.000f, 467.000f, 250.000f, 1.000f, 1.000f, 464.000f, 247.000f),
			new SpriteRegion(img2, 155.000f, -2.000f, 115.000f, 106.000f, 6.000f, 3.000f, 26.000f, 50.000f),
			new SpriteRegion(img37, 1.000f, 221.000f, 261.000f, 52.000f, 0.000f, 0.000f, 261.000f, 52.000f),
			new SpriteRegion(img37, 1.000f, 167.000f, 261.000f, 52.000f, 0.000f, 0.000f, 261.000f, 52.000f),
			new SpriteRegion(img37, 1.000f, 114.000f, 261.000f, 52.000f, 0.000f, 0.000f, 261.000f, 52.000f),
			new SpriteRegion(img37, 1.000f, 61.000f, 261.000f, 52.000f, 0.000f, 0.000f, 261.000f, 52.000f),
			new SpriteRegion(img7, 368.000f, 1.000f, 44.000f, 225.000f, 0.000f, 0.000f, 44.000f, 225.000f),
			new SpriteRegion(img10, 231.000f, 1.000f, 107.000f, 107.000f, 0.000f, 0.000f, 107.000f, 107.000f),
			new SpriteRegion(img10, 174.000f, 133.000f, 107.000f, 107.000f, 13.000f, 17.000f, 91.000f, 88.000f),
			new SpriteRegion(img10, 0.000f, 139.000f, 107.000f, 107.000f, 1.000f, 11.000f, 103.000f, 95.000f),
			new SpriteRegion(img10, 338.000f, -4.000f, 107.000f, 107.000f, 1.000f, 5.000f, 104.000f, 102.000f),
			new SpriteRegion(img10, 123.000f, 1.000f, 107.000f, 107.000f, 0.000f, 0.000f, 107.000f, 107.000f),
			new SpriteRegion(img11, 210.000f, 127.000f, 63.000f, 63.000f, 1.000f, 0.000f, 61.000f, 62.000f),
			new SpriteRegion(img10, 375.000f, 105.000f, 64.000f, 64.000f, 4.000f, 0.000f, 60.000f, 61.000f),
			new SpriteRegion(img11, 162.000f, -42.000f, 215.000f, 215.000f, 48.000f, 43.000f, 126.000f, 125.000f),
			new SpriteRegion(img11, -1.000f, -1.000f, 215.000f, 215.000f, 2.000f, 2.000f, 208.000f, 208.000f),
			new SpriteRegion(img10, 1.000f, 1.000f, 60.000f, 108.000f, 0.000f, 0.000f, 60.000f, 108.000f),
			new SpriteRegion(img10, 62.000f, 1.000f, 60.000f, 108.000f, 0.000f, 0.000f, 60.000f, 108.000f),
			new SpriteRegion(img10, 444.000f, 1.000f, 60.000f, 108.000f, 0.000f, 0.000f, 60.000f, 98.000f),
			new SpriteRegion(img10, 364.000f, 158.000f, 87.000f, 95.000f, 3.000f, 14.000f, 84.000f, 81.000f),
			new SpriteRegion(img10, 104.000f, 150.000f, 87.000f, 95.000f, 1.000f, 0.000f, 81.000f, 88.000f),
			new SpriteRegion(img10, 280.000f, 159.000f, 87.000f, 95.000f, 0.000f, 7.000f, 86.000f, 87.000f),
			new SpriteRegion(img11, 277.000f, 132.000f, 160.000f, 20.000f, 1.000f, 1.000f, 159.000f, 18.000f, 1, 10),
			new SpriteRegion(img9, -9.000f, -14.000f, 330.000f, 330.000f, 10.000f, 15.000f, 311.000f, 315.000f),
			new SpriteRegion(img8, 319.000f, 223.000f, 284.000f, 284.000f, 0.000f, 0.000f, 284.000f, 284.000f),
			new SpriteRegion(img3, 2.000f, 1.000f, 800.000f, 64.000f, 0.000f, 0.000f, 800.000f, 64.000f),
			new SpriteRegion(img32, 290.000f, 1.000f, 78.000f, 240.000f, 1.000f, 0.000f, 77.000f, 240.000f),
			new SpriteRegion(img32, 212.000f, 1.000f, 78.000f, 240.000f, 6.000f, 0.000f, 72.000f, 240.000f),
			new SpriteRegion(img32, -6.000f, 1.000f, 78.000f, 240.000f, 7.000f, 0.000f, 71.000f, 240.000f),
			new SpriteRegion(img32, 368.000f, 1.000f, 78.000f, 240.000f, 1.000f, 0.000f, 77.000f, 240.000f),
			new SpriteRegion(img32, 139.000f, 1.000f, 78.000f, 240.000f, 6.000f, 0.000f, 72.000f, 240.000f),
			new SpriteRegion(img32, 66.000f, 1.000f, 78.000f, 240.000f, 7.000f, 0.000f, 71.000f, 240.000f),
			new SpriteRegion(img43, 332.000f, -37.000f, 320.000f, 240.000f, 65.000f, 38.000f, 195.000f, 137.000f),
			new SpriteRegion(img43, 136.000f, -36.000f, 320.000f, 240.000f, 56.000f, 37.000f, 204.000f, 138.000f),
			new SpriteRegion(img43, 544.000f, -40.000f, 320.000f, 240.000f, 49.000f, 41.000f, 211.000f, 129.000f),
			new SpriteRegion(img43, -46.000f, 90.000f, 320.000f, 240.000f, 47.000f, 50.000f, 212.000f, 114.000f),
			new SpriteRegion(img43, 497.000f, 195.000f, 320.000f, 240.000f, 58.000f, 60.000f, 201.000f, 90.000f),
			new SpriteRegion(img43, 709.000f, 92.000f, 320.000f, 240.000f, 70.000f, 48.000f, 190.000f, 99.000f),
			new SpriteRegion(img43, -70.000f, 204.000f, 320.000f, 240.000f, 71.000f, 51.000f, 189.000f, 96.000f),
			new SpriteRegion(img43, -63.000f, 290.000f, 320.000f, 240.000f, 64.000f, 62.000f, 196.000f, 85.000f),
			new SpriteRegion(img43, 281.000f, 274.000f, 320.000f, 240.000f, 53.000f, 78.000f, 207.000f, 69.000f),
			new SpriteRegion(img43, 294.000f, 190.000f, 320.000f, 240.000f, 47.000f, 65.000f, 213.000f, 92.000f),
			new SpriteRegion(img43, 748.000f, -48.000f, 320.000f, 240.000f, 57.000f, 49.000f, 203.000f, 123.000f),
			new SpriteRegion(img43, -69.000f, -41.000f, 320.000f, 240.000f, 70.000f, 42.000f, 190.000f, 138.000f),
			new SpriteRegion(img43, 77.000f, 184.000f, 320.000f, 240.000f, 114.000f, 71.000f, 149.000f, 94.000f),
			new SpriteRegion(img43, 148.000f, 85.000f, 320.000f, 240.000f, 66.000f, 55.000f, 193.000f, 110.000f),
			new SpriteRegion(img43, 626.000f, 179.000f, 320.000f, 240.000f, 131.000f, 76.000f, 127.000f, 89.000f),
			new SpriteRegion(img43, 516.000f, 75.000f, 320.000f, 240.000f, 91.000f, 65.000f, 171.000f, 100.000f),
			new SpriteRegion(img43, 340.000f, 79.000f, 320.000f, 240.000f, 68.000f, 61.000f, 198.000f, 104.000f),
			new SpriteRegion(img43, 68.000f, 272.000f, 320.000f, 240.000f, 130.000f, 80.000f, 135.000f, 84.000f),
			new SpriteRegion(img39, -27.000f, 256.000f, 280.000f, 210.000f, 100.000f, 90.000f, 62.000f, 34.000f),
			new SpriteRegion(img39, -26.000f, 99.000f, 280.000f, 210.000f, 99.000f, 92.000f, 63.000f, 30.000f),
			new SpriteRegion(img39, -24.000f, -93.000f, 280.000f, 210.000f, 97.000f, 94.000f, 65.000f, 27.000f),
			new SpriteRegion(img39, -96.000f, 339.000f, 280.000f, 210.000f, 97.000f, 94.000f, 65.000f, 24.000f),
			new SpriteRegion(img39, -25.000f, -65.000f, 280.000f, 210.000f, 98.000f, 94.000f, 64.000f, 25.000f),
			new SpriteRegion(img39, -27.000f, 288.000f, 280.000f, 210.000f, 100.000f, 93.000f, 62.000f, 28.000f),
			new SpriteRegion(img39, -26.000f, 187.000f, 280.000f, 210.000f, 99.000f, 94.000f, 63.000f, 28.000f),
			new SpriteRegion(img39, -25.000f, 12.000f, 280.000f, 210.000f, 98.000f, 94.000f, 64.000f, 28.000f),
			new SpriteRegion(img39, -96.000f, 366.000f, 280.000f, 210.000f, 97.000f, 92.000f, 65.000f, 30.000f),
			new SpriteRegion(img39, -96.000f, 309.000f, 280.000f, 210.000f, 97.000f, 91.000f, 65.000f, 32.000f),
			new SpriteRegion(img39, -26.000f, 221.000f, 280.000f, 210.000f, 99.000f, 89.000f, 63.000f, 35.000f),
			new SpriteRegion(img39, -28.000f, 321.000f, 280.000f, 210.000f, 101.000f, 89.000f, 61.000f, 35.000f),
			new SpriteRegion(img39, 205.000f, 162.000f, 280.000f, 210.000f, 112.000f, 84.000f, 49.000f, 39.000f),
			new SpriteRegion(img39, 150.000f, 368.000f, 280.000f, 210.000f, 110.000f, 83.000f, 51.000f, 39.000f),
			new SpriteRegion(img39, 98.000f, -81.000f, 280.000f, 210.000f, 103.000f, 82.000f, 58.000f, 38.000f),
			new SpriteRegion(img39, 39.000f, -31.000f, 280.000f, 210.000f, 100.000f, 83.000f, 61.000f, 39.000f),
			new SpriteRegion(img39, 37.000f, 288.000f, 280.000f, 210.000f, 102.000f, 84.000f, 59.000f, 39.000f),
			new SpriteRegion(img39, 251.000f, -45.000f, 280.000f, 210.000f, 117.000f, 85.000f, 45.000f, 37.000f),
			new SpriteRegion(img44, 60.000f, 289.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, -45.000f, 289.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, 192.000f, 228.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 9.000f),
			new SpriteRegion(img44, 165.000f, 289.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 9.000f),
			new SpriteRegion(img44, 270.000f, 289.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 9.000f),
			new SpriteRegion(img44, 163.000f, 278.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, 159.000f, 265.000f, 350.000f, 262.000f, 47.000f, 126.000f, 103.000f, 11.000f),
			new SpriteRegion(img44, -46.000f, 265.000f, 350.000f, 262.000f, 47.000f, 126.000f, 103.000f, 12.000f),
			new SpriteRegion(img44, 358.000f, 238.000f, 350.000f, 262.000f, 47.000f, 126.000f, 103.000f, 12.000f),
			new SpriteRegion(img44, 58.000f, 278.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, 268.000f, 278.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, 264.000f, 265.000f, 350.000f, 262.000f, 46.000f, 126.000f, 104.000f, 10.000f),
			new SpriteRegion(img44, -47.000f, 273.000f, 350.000f, 262.000f, 48.000f, 131.000f, 102.000f, 10.000f),
			new SpriteRegion(img44, 151.000f, 239.000f, 350.000f, 262.000f, 49.000f, 125.000f, 101.000f, 21.000f),
			new SpriteRegion(img44, -52.000f, 242.000f, 350.000f, 262.000f, 53.000f, 122.000f, 97.000f, 26.000f),
			new SpriteRegion(img44, 49.000f, 239.000f, 350.000f, 262.000f, 50.000f, 125.000f, 100.000f, 21.000f),
			new SpriteRegion(img44, 254.000f, 233.000f, 350.000f, 262.000f, 48.000f, 131.000f, 102.000f, 13.000f),
			new SpriteRegion(img44, 55.000f, 260.000f, 350.000f, 262.000f, 50.000f, 131.000f, 100.000f, 12.000f),
			new SpriteRegion(img44, -139.000f, 187.000f, 350.000f, 262.000f, 140.000f, 64.000f, 78.000f, 112.000f),
			new SpriteRegion(img44, 19.000f, 67.000f, 350.000f, 262.000f, 140.000f, 65.000f, 78.000f, 116.000f),
			new SpriteRegion(img44, 262.000f, -65.000f, 350.000f, 262.000f, 140.000f, 66.000f, 78.000f, 121.000f),
			new SpriteRegion(img44, -139.000f, -68.000f, 350.000f, 262.000f, 140.000f, 69.000f, 78.000f, 130.000f),
			new SpriteRegion(img44, 262.000f, 46.000f, 350.000f, 262.000f, 140.000f, 86.000f, 78.000f, 112.000f),
			new SpriteRegion(img44, 183.000f, 162.000f, 350.000f, 262.000f, 140.000f, 89.000f, 78.000f, 100.000f),
			new SpriteRegion(img44, 19.000f, 163.000f, 350.000f, 262.000f, 140.000f, 88.000f, 78.000f, 105.000f),
			new SpriteRegion(img44, -139.000f, 50.000f, 350.000f, 262.000f, 140.000f, 82.000f, 78.000f, 118.000f),
			new SpriteRegion(img44, -60.000f, -69.000f, 350.000f, 262.000f, 140.000f, 70.000f, 78.000f, 130.000f),
			new SpriteRegion(img44, 19.000f, -62.000f, 350.000f, 262.000f, 140.000f, 63.000f, 78.000f, 128.000f),
			new SpriteRegion(img44, -60.000f, 69.000f, 350.000f, 262.000f, 140.000f, 63.000f, 78.000f, 116.000f),
			new SpriteRegion(img44, -60.000f, 187.000f, 350.000f, 262.000f, 140.000f, 64.000f, 78.000f, 110.000f),
			new SpriteRegion(img44, 179.000f, 68.000f, 350.000f, 262.000f, 140.000f, 64.000f, 82.000f, 115.000f),
			new SpriteRegion(img44, 98.000f, -70.000f, 350.000f, 262.000f, 140.000f, 71.000f, 80.000f, 126.000f),
			new SpriteRegion(img44, 262.000f, 158.000f, 350.000f, 262.000f, 140.000f, 93.000f, 82.000f, 87.000f),
			new SpriteRegion(img44, 98.000f, 48.000f, 350.000f, 262.000f, 140.000f, 84.000f, 80.000f, 115.000f),
			new SpriteRegion(img44, 179.000f, -60.000f, 350.000f, 262.000f, 140.000f, 61.000f, 82.000f, 124.000f),
			new SpriteRegion(img44, 98.000f, 183.000f, 350.000f, 262.000f, 140.000f, 68.000f, 84.000f, 102.000f),
		};
		// The single hand-off of both arrays. Everything built above stays in local variables, so
		// this call is the only way the images and regions leave the method. The textures array is
		// passed in declaration order, so inserting or removing an entry shifts the array index of
		// every entry after it. The images array is passed alongside it, and each texture entry
		// also holds its own image reference.
		this.addSprites(images, textures);
	}

}
