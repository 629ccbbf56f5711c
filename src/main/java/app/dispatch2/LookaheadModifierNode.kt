/*
 * A parent-data node type with no members; placeWithOffset tests a child's parent data against it.
 */
package app.dispatch2

import androidx.compose.ui.Modifier
import nodes.ParentDataHolder

class LookaheadModifierNode : Modifier.Node(), ParentDataHolder
