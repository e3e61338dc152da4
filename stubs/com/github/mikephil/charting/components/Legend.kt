// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend: the key of the
// series. The stand-in chart draws it as the series labels in a row under the chart.
package com.github.mikephil.charting.components

class Legend : ComponentBase()
