// Stand-in for Nutritional Balance's Nutrient.
package com.dannyandson.nutritionalbalance.nutrients;

public record Nutrient(String name) {
}
