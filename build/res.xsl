<?xml version="1.0"?>
<!-- Rewrites aapt2-era res XML for aapt v1 (see shared/BUILD.md) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
<xsl:template match="/resources/id"><item type="id"><xsl:copy-of select="@*"/></item></xsl:template>
<xsl:template match="declare-styleable/attr[starts-with(@name,'android:')]/@format"/>
<xsl:template match="declare-styleable/attr[@name=preceding-sibling::attr/@name]"/>
<xsl:template match="@*[starts-with(.,'@id/')]"><xsl:attribute name="{name()}" namespace="{namespace-uri()}">@+id/<xsl:value-of select="substring(.,5)"/></xsl:attribute></xsl:template>
</xsl:stylesheet>
