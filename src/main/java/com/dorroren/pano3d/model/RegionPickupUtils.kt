/*
 * Loads the domestic and abroad region lists from bundled JSON assets each time an instance is
 * built. The companion takes the asset manager from BaseApp.app when the companion is first used,
 * so that value must be set by then. Each file is read whole into one string and handed to Gson.
 * The letter groups Gson returns are appended to the matching list.
 */
package com.dorroren.pano3d.model

import android.app.Application
import android.content.res.AssetManager
import android.util.Log
import com.elrodex.common.BaseApp
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import com.google.gson.Gson

class RegionPickupUtils {

    companion object {
        const val TAG = "RegionPickup"
        const val fileNameDomestic = "domestic.json"
        const val fileNameAbroad = "abroad.json"

        val context: Application = BaseApp.app
        val am: AssetManager = context.assets

    }

    /**
     * Declared above init so both lists exist before the loading code fills them.
     */
    var domesticRegionList: MutableList<RegionPickupWithFirstLetter> = mutableListOf()
    var abroadRegionList: MutableList<RegionPickupWithFirstLetter> = mutableListOf()

    init {
        // Load both region lists from the bundled asset files
        jsonStr2Obj(file2JsonStr(fileNameDomestic), domesticRegionList)
        jsonStr2Obj(file2JsonStr(fileNameAbroad), abroadRegionList)
    }

    private fun file2JsonStr(fileName: String): String? {
        val sb = StringBuilder()
        var br: BufferedReader? = null
        var streamReader: InputStreamReader? = null

        try {
            streamReader = InputStreamReader(am.open(fileName))
            br = BufferedReader(streamReader)

            // Lines are joined with no separator, which JSON parsing tolerates because line breaks
            // between tokens are only whitespace.
            while (true) {
                val line = br.readLine() ?: break
                sb.append(line)
            }
            br.close()
            streamReader.close()

            return sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    private fun jsonStr2Obj(
        jsonStr: String?,
        targetList: MutableList<RegionPickupWithFirstLetter>
    ) {

        val regionPjs = Gson().fromJson(jsonStr, RegionPickupJson::class.java)
        Log.i(TAG, "current json with size: ${regionPjs.data.size}")
        targetList.addAll(regionPjs.data)
    }


}
