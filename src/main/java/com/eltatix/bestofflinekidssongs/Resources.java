/*
 * Maps list positions to raw sound resources. PlayActivity plays playerSoundArray[index], where
 * index is the tapped row's position in MainActivity's list, so the 23 entries must stay in the
 * same order as that list.
 */
package com.eltatix.bestofflinekidssongs;

public class Resources {

    /**
     * Index 0 plays abcsong and index 22 plays twinklelittlestarsong. The array is public and not
     * final.
     */
    public static int[] playerSoundArray = {
            R.raw.abcsong,
            R.raw.baabaablacksheepsongs,
            R.raw.babysharkkidssong,
            R.raw.bathsong,
            R.raw.bingodogsong,
            R.raw.doyoulikebroccolisong,
            R.raw.fingerfamilysong,
            R.raw.fivelittlemonkeysjumpingonthebedsong,
            R.raw.go_away_scary_monster_song,
            R.raw.hickorydickorydocksong,
            R.raw.hushlittlebaby,
            R.raw.ifyouhappysong,
            R.raw.itsybitsyspider,
            R.raw.johnyjohnyyespapasong,
            R.raw.maryhadalittlelambsong,
            R.raw.oldmacdonalhadafarm,
            R.raw.putonyourshoessongs,
            R.raw.rain_go_away,
            R.raw.rowrow,
            R.raw.seven_steps_numbers,
            R.raw.tenlittleindianssongs,
            R.raw.thewheelsofthebus,
            R.raw.twinklelittlestarsong
    };


}
