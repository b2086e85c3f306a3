/*
 * Gson type token for reading and writing a single SectionItem.
 */
package free.vpn.unlimited.fast.core

import com.google.gson.reflect.TypeToken
import model.SectionItem

class LatestCityCacheToken:TypeToken<SectionItem>(){}
